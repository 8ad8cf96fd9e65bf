package inet.common.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ToolTipManager;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Klasa implementuje JComboBox z możliwością podawania dla niego modelu
 * teści wyświetlanego w formie tzw. ToolTipText (dymka).
 */
public class ToolTipComboBox extends JComboBox
{

	private static final long serialVersionUID = 7768796791920935205L;
	
	/**
	 * Obiekt dzięki któremu w zależności od szerokości komponentu wyświetlania
	 * jest informacja dla użytkownika (ToolTipText) zawierająca przekazywaną
	 * wartość.
	 */
	protected ToolTipComboBoxRenderer toolTipComboBoxRenderer;


    public ToolTipComboBox() {
        super();
        init();
    }


    public ToolTipComboBox(ComboBoxModel aModel) {
        super(aModel);
        init();
    }
    
    
    public ToolTipComboBox(Object[] items) {
        super(items);
        init();
    }
    
    
    public ToolTipComboBox(Vector<?> items) {
        super(items);
        init();
    }
    
    
    private void init() {
		ToolTipManager.sharedInstance().registerComponent(this);
		toolTipComboBoxRenderer = new ToolTipComboBoxRenderer();
		this.setRenderer(toolTipComboBoxRenderer);
		
		this.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				updateToolTipText(e);
			}

		});
    }
    
    
    private void updateToolTipText(ActionEvent e) {
        if (getSelectedItem() != null)
            this.setToolTipText(getSelectedItem().toString());
        else
            this.setToolTipText("");
    }

    
    public String getToolTipText(MouseEvent event) {
    	String tip = super.getToolTipText(event);
    	if ((tip != null) && (tip.equals("")))
    		tip = null;
        return tip;
    }
    

    private class ToolTipComboBoxRenderer extends BasicComboBoxRenderer
    {

		private static final long serialVersionUID = 7195344806278552328L;


		/**
		 * Metoda może zostać przesłonięta w swojej istocie po to, aby za każdym
		 * razem do komponentu pokazującego <code>ToolTipText</code> zwracać
		 * aktualne wartości lub nawet ustawiać je, jeżeli tego nie robi metoda
		 * <code>getToolTipText Location</code> komponentu.
		 */
		@Override
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
                if (index > -1) {
                    list.setToolTipText((value == null) ? null : value.toString());
                }
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setText((value == null) ? "" : value.toString());

			return this;
		}

    }

}
