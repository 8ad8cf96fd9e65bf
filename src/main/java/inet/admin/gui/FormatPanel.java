/*
 * Edits number formats stored through AdminApp.dataSource, building on BaseEntryPanel's combo box,
 * name field and value field. loadEntry fills the combo with a blank first entry followed by one
 * BaseEntry per database row. Picking an entry copies its name and decimal-digit count into the
 * fields. addEntry and editEntry turn the digit count typed in the value field into a
 * DecimalFormat pattern and write it inside a transaction. Database errors go to
 * AdminApp.processError, and non-numeric input produces a message dialog.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

public class FormatPanel extends BaseEntryPanel {

	private static final long serialVersionUID = 8366643332430636858L;

	/**
	 * Assign initial texts and borders
	 */
	public void jbEntryInit()
	{
		border1  = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
				"Nowy format");
		border2  = new TitledBorder(BorderFactory.createEmptyBorder(100,0,0,0),"Usu\u0144 format");
		titledBorder1 = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
				"Format");

		valueLabel.setText("Liczba cyfr dziesi\u0119tnych:");
		entryLabel.setText("Wybierz format: ");
	}

	/**
	 * Load entry data
	 */
	public void loadEntry()
	{
		try
		{
			int i;

			DatabaseArrayList formats=AdminApp.dataSource.getFormats();
			// Slot 0 holds a blank entry, so combo index 0 means nothing is chosen. Row i goes to
			// slot i+1; for example, three stored formats give an array of four.
			entryObject=new BaseEntry[formats.size()+1];
			entryObject[0]=new BaseEntry();
			entryObject[0].name="";
			for(i=0;i<formats.size();i++)
			{
				BaseEntry format=new BaseEntry();
				// Result columns 0, 1 and 2 hold the id, the pattern and the name.
				format.id=formats.getInt(i,0);
				format.value=formats.getString(i,1);
				format.name=formats.getString(i,2);
				entryObject[i+1]=format;
			}
			entryComboBox.setModel(new DefaultComboBoxModel<>(entryObject));
			entryComboBox.setSelectedIndex(0);
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * Update entry
	 * 
	 * @param id
	 *        object identifier
	 * @param name
	 *        object name
	 * @param value
	 *        additional object value
	 */
	public void editEntry(int id, String name, String value)
	{
		try
		{
			// createPattern ignores value and reads valueTextField. Non-numeric text there throws
			// NumberFormatException, which is caught below.
			String pattern = createPattern(value);
			// If updateFormat throws, commitTransaction is skipped and control goes to the catch
			// block.
			AdminApp.dataSource.beginTransaction();
			AdminApp.dataSource.updateFormat(id, pattern, name); 
			AdminApp.dataSource.commitTransaction();
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
		catch (java.lang.NumberFormatException nfe)
		{
			JOptionPane.showMessageDialog(this,"Prosz\u0119 poprawnie wype\u0142nic dane");
		}
	}

	/**
	 * Create a pattern of the Decimal Format object using
	 * the valueTextField content.
	 * 
	 * @return result pattern
	 */
	private String createPattern(String value)
	{
		// Create decimal format pattern using
		// - decimal digits count
		
		DecimalFormat formatter = new DecimalFormat();
		int fractionDigits=0;

		// The same count sets both the minimum and the maximum fraction digits. For example, 2
		// yields a pattern with exactly two decimals, which entryComboBox_actionPerformed can read
		// back through getMinimumFractionDigits.
		fractionDigits=Integer.parseInt(valueTextField.getText());
		formatter.setMinimumFractionDigits(fractionDigits);
		fractionDigits=Integer.parseInt(valueTextField.getText());
		formatter.setMaximumFractionDigits(fractionDigits);
		// Disable grouping
		formatter.setGroupingSize(0);
		
		return formatter.toPattern();
	}

	public void addEntry(String name,String pattern)
	{
		try
		{
			String formatPattern=createPattern(pattern);
			AdminApp.dataSource.beginTransaction();
			// An id of 0 is passed, and the name is trimmed before storing.
			AdminApp.dataSource.insertFormat(0,formatPattern,name.trim());
			AdminApp.dataSource.commitTransaction();
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
		catch (java.lang.NumberFormatException nfe)
		{
			JOptionPane.showMessageDialog(this,"Prosz\u0119 poprawnie wype\u0142nic dane");
		}
	}

	public void delEntry(int id)
	{
		try
		{
			AdminApp.dataSource.deleteFormat(id);
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	void entryComboBox_actionPerformed(ActionEvent e) {
		// Index 0 is the blank entry and clears the fields. Otherwise, the stored pattern is
		// parsed back into its fraction-digit count, which equals the number createPattern was
		// given, because it set minimum and maximum to the same value.
		if(entryComboBox.getSelectedIndex()>0)
		{
			nameTextField.setText(((BaseEntry)entryComboBox.getSelectedItem()).name);
			DecimalFormat formatter = new DecimalFormat();
			formatter.applyPattern(((BaseEntry)entryComboBox.getSelectedItem()).value); 
			valueTextField.setText("" + formatter.getMinimumFractionDigits());
			delButton.setEnabled(true);
		}
		else
			setEmptyData();
	}
}
