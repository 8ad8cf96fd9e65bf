/*
 * Builds a Swing panel where the user assembles an ordered list of data files and sets, for each
 * one, its source type, its target map (a new map by name or an existing one from the database), a
 * TERYT code and whether the target is emptied first, then imports them. The JList's
 * FilesListModel holds FileListEntry objects. A selection change calls fileChanged, which copies
 * the selected entries into the property widgets, and the widget listeners write edits back into
 * every selected entry; the codeEvent flag mutes those listeners while code fills the widgets.
 * MapChooserModel lists the database maps behind a leading id 0 entry that stands for "new map",
 * and its checkName turns a target name into an id. StorageManager saves and loads the list as
 * XML, and ImportThread imports the entries in list order on a worker thread behind a
 * ProgressDialog.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.impexp.CTDImporter;
import inet.admin.impexp.ImportReader;
import inet.admin.impexp.Importer;
import inet.admin.impexp.SWDEImporter;
import inet.admin.impexp.SWDEReader;
import inet.admin.impexp.SourceType;
import inet.admin.impexp.TangoImporter;
import inet.admin.impexp.TangoReader;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.admin.util.Toolkit;
import inet.common.db.DatabaseArrayList;
import inet.common.util.CommonException;
import inet.common.util.ExtensionFileFilter;
import inet.common.util.TerytHelper;
import inet.common.util.ThreeStateCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Of the panel lifecycle methods it overrides, only activate does any work; the others are empty,
 * so the file list lives only in memory or in a saved list file.
 */
public class ImportPanel extends BasePanel 
{
    private static final long serialVersionUID = -394251700002260433L;
    /**
     * The logger is named after the package rather than the class, so its level and handlers are
     * shared with the rest of inet.admin.gui.
     */
    private static final Logger log = Logger.getLogger(ImportPanel.class.getPackage().getName());

	private javax.swing.JLabel messageLabel;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JList filesList;
	private javax.swing.JScrollPane filesScrollPane;
	private javax.swing.JTextField terytNameTextField;
	private javax.swing.JTextField terytTextField;
	private javax.swing.JPanel terytPanel;
	private javax.swing.JLabel terytLabel;
	private javax.swing.JSeparator separator2;
	private javax.swing.JSeparator separator1;
	private javax.swing.JComboBox mapChooserComboBox;
	private javax.swing.JTextField mapNameTextField;
	private javax.swing.JRadioButton mapChooserRadioButton;
	private javax.swing.JRadioButton mapNameRadioButton;
	private javax.swing.JPanel mapPanel;
	private inet.common.util.ThreeStateCheckBox removeAllCheckBox;
	private javax.swing.JComboBox typeComboBox;
	private javax.swing.JLabel typeLabel;
	private javax.swing.JTextField sizeTextField;
	private javax.swing.JLabel sizeLabel;
	private javax.swing.JTextField nameTextField;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JPanel propertiesPanel;
	private javax.swing.JButton importButton;
	private javax.swing.JButton saveButton;
	private javax.swing.JButton loadButton;
	private javax.swing.JButton downButton;
	private javax.swing.JButton upButton;
	private javax.swing.JButton removeButton;
	private javax.swing.JButton addButton;
	private javax.swing.JPanel sourcesPanel;
	private javax.swing.JButton translateButton;
	
	/**
	 * Created in postInitGUI and used by the button handlers and by ImportThread, which reads
	 * entries from it while importing.
	 */
	protected FilesListModel filesListModel;
	/**
	 * Also used inside the FileListEntry constructor and by StorageManager.restoreDocument to turn
	 * target names into map ids, so it must exist before any entry is created.
	 */
	protected MapChooserModel mapChooserModel;
	/**
	 * Stays null if its XML parser could not be created; preInitGUI reports that error and the
	 * panel is still built.
	 */
	protected StorageManager storageManager;
	/**
	 * True while code, not the user, is changing the widgets. The guarded listeners then skip
	 * writing the widget values back into the selected entries, which would otherwise overwrite
	 * them with values that are half updated.
	 */
	private boolean codeEvent = false;
	
	public ImportPanel()
	{
		super();
		// Widgets are built in the constructor, so every field below is set before the panel is
		// shown or activated.
		initGUI();
	}
	
	/**
	 * Runs in three steps: preInitGUI creates the StorageManager, the body builds and lays out the
	 * widgets and wires their listeners, and postInitGUI attaches the models. The models take the
	 * JList and JComboBox instances, so they can only be made after those exist.
	 */
	public void initGUI()
	{
		try
		{
			preInitGUI();
			
			buttonGroup1 = new ButtonGroup();
			sourcesPanel = new JPanel();
			addButton = new JButton();
			removeButton = new JButton();
			filesScrollPane = new JScrollPane();
			filesList = new JList();
			upButton = new JButton();
			downButton = new JButton();
			loadButton = new JButton();
			saveButton = new JButton();
			importButton = new JButton();
			separator1 = new JSeparator();
			separator2 = new JSeparator();
			propertiesPanel = new JPanel();
			nameLabel = new JLabel();
			nameTextField = new JTextField();
			sizeLabel = new JLabel();
			sizeTextField = new JTextField();
			typeLabel = new JLabel();
			typeComboBox = new JComboBox();
			removeAllCheckBox = new inet.common.util.ThreeStateCheckBox();
			mapPanel = new JPanel();
			mapNameRadioButton = new JRadioButton();
			mapChooserRadioButton = new JRadioButton();
			mapNameTextField = new JTextField();
			mapChooserComboBox = new JComboBox();
			terytLabel = new JLabel();
			terytPanel = new JPanel();
			terytTextField = new JTextField();
			terytNameTextField = new JTextField();
			messageLabel = new JLabel();
			translateButton = new JButton();
			GridBagLayout thisLayout = new GridBagLayout();
			// One row and two columns: the properties panel goes to column 0 with weightx 1.0 and
			// the file list panel to column 1 with weightx 0.0, so all extra width goes to the
			// properties side.
			thisLayout.rowWeights = new double[] {0.1};
			thisLayout.rowHeights = new int[] {1};
			thisLayout.columnWeights = new double[] {0.1, 0.1};
			thisLayout.columnWidths = new int[] {1, 1};
			this.setLayout(thisLayout);
			this.setPreferredSize(new java.awt.Dimension(672, 320));
			{
				GridBagLayout sourcesPanelLayout = new GridBagLayout();
				// Nine rows: the list spans rows 0 to 7 in column 0, and column 1 holds the
				// buttons with separators in rows 2 and 5.
				sourcesPanelLayout.rowWeights = new double[] {0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
				sourcesPanelLayout.rowHeights = new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1};
				sourcesPanelLayout.columnWeights = new double[] {0.1, 0.1};
				sourcesPanelLayout.columnWidths = new int[] {1, 1};
				sourcesPanel.setLayout(sourcesPanelLayout);
				sourcesPanel.setPreferredSize(new java.awt.Dimension(200, 300));
				sourcesPanel.setMinimumSize(new java.awt.Dimension(200, 10));
				sourcesPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Lista Plik\u00f3w:", TitledBorder.LEADING, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11), new java.awt.Color(0, 0, 0)));
				sourcesPanel.setMaximumSize(new java.awt.Dimension(200, Short.MAX_VALUE));
				sourcesPanel.setSize(new java.awt.Dimension(320, 320));
				this.add(sourcesPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				{
					addButton.setText("Dodaj");
					addButton.setMargin(new Insets(1, 1, 1, 1));
					addButton.setPreferredSize(new java.awt.Dimension(70, 24));
					addButton.setMinimumSize(new java.awt.Dimension(70, 24));
					addButton.setMaximumSize(new java.awt.Dimension(70, 24));
					addButton.setSize(new java.awt.Dimension(70, 24));
					sourcesPanel.add(addButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					addButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							addButtonActionPerformed(evt);
						}
					});
				}
				{
					removeButton.setText("Usu\u0144");
					removeButton.setMargin(new Insets(1, 1, 1, 1));
					removeButton.setPreferredSize(new java.awt.Dimension(70, 24));
					removeButton.setMinimumSize(new java.awt.Dimension(70, 24));
					removeButton.setMaximumSize(new java.awt.Dimension(70, 24));
					removeButton.setSize(new java.awt.Dimension(70, 24));
					sourcesPanel.add(removeButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					removeButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							removeButtonActionPerformed(evt);
						}
					});
				}
				{
					filesScrollPane.setPreferredSize(new java.awt.Dimension(200, 3));
					filesScrollPane.setMinimumSize(new java.awt.Dimension(200, 22));
					// The scroll pane spans eight rows (gridheight 8) and takes all the weight, so
					// the buttons beside it keep their fixed 70x24 size.
					sourcesPanel.add(filesScrollPane, new GridBagConstraints(0, 0, 1, 8, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
					{
						// Multiple selection is what allows batch edits: every property handler
						// applies the widget value to all selected entries.
						filesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
						filesScrollPane.add(filesList);
						filesScrollPane.setViewportView(filesList);
						filesList.addListSelectionListener(new ListSelectionListener() 
						{
							public void valueChanged(ListSelectionEvent evt) 
							{
								filesListValueChanged(evt);
							}
						});
					}
				}
				{
					upButton.setText("W G\u00f3r\u0119");
					upButton.setMargin(new Insets(1, 1, 1, 1));
					upButton.setPreferredSize(new java.awt.Dimension(70, 24));
					upButton.setMinimumSize(new java.awt.Dimension(70, 24));
					upButton.setMaximumSize(new java.awt.Dimension(70, 24));
					upButton.setSize(new java.awt.Dimension(70, 24));
					sourcesPanel.add(upButton, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					upButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							upButtonActionPerformed(evt);
						}
					});
				}
				{
					downButton.setText("Na D\u00f3\u0142");
					downButton.setMargin(new Insets(1, 1, 1, 1));
					downButton.setPreferredSize(new java.awt.Dimension(70, 24));
					downButton.setMinimumSize(new java.awt.Dimension(70, 24));
					downButton.setMaximumSize(new java.awt.Dimension(70, 24));
					downButton.setSize(new java.awt.Dimension(70, 24));
					sourcesPanel.add(downButton, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					downButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							downButtonActionPerformed(evt);
						}
					});
				}
				{
					loadButton.setText("Z Pliku");
					loadButton.setMargin(new Insets(1, 1, 1, 1));
					loadButton.setPreferredSize(new java.awt.Dimension(70, 24));
					loadButton.setMinimumSize(new java.awt.Dimension(70, 24));
					loadButton.setMaximumSize(new java.awt.Dimension(70, 24));
					loadButton.setSize(new java.awt.Dimension(70, 24));
					sourcesPanel.add(loadButton, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					loadButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							loadButtonActionPerformed(evt);
						}
					});
				}
				{
					saveButton.setText("Do pliku");
					saveButton.setMargin(new Insets(1, 1, 1, 1));
					saveButton.setPreferredSize(new java.awt.Dimension(70, 24));
					saveButton.setMinimumSize(new java.awt.Dimension(70, 24));
					saveButton.setMaximumSize(new java.awt.Dimension(70, 24));
					saveButton.setSize(new java.awt.Dimension(70, 24));
					sourcesPanel.add(saveButton, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					saveButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							saveButtonActionPerformed(evt);
						}
					});
				}
				{
					importButton.setText("Importuj");
					importButton.setMargin(new Insets(1, 1, 1, 1));
					importButton.setPreferredSize(new java.awt.Dimension(70, 24));
					importButton.setMinimumSize(new java.awt.Dimension(70, 24));
					importButton.setMaximumSize(new java.awt.Dimension(70, 24));
					importButton.setSize(new java.awt.Dimension(70, 24));
					// A top inset of 15 instead of 5 sets the Import button apart from the list
					// editing buttons above it.
					sourcesPanel.add(importButton, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 5, 5, 5), 0, 0));
					importButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							importButtonActionPerformed(evt);
						}
					});
				}
				{
					// The separators get weighty 1.0 with vertical fill, so the spare height
					// collects between the button groups instead of around the buttons.
					sourcesPanel.add(separator1, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
				}
				{
					sourcesPanel.add(separator2, new GridBagConstraints(1, 5, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
				}
			}
			{
				GridBagLayout propertiesPanelLayout = new GridBagLayout();
				propertiesPanelLayout.rowWeights = new double[] {0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
				propertiesPanelLayout.rowHeights = new int[] {1, 1, 1, 1, 1, 1, 1};
				propertiesPanelLayout.columnWeights = new double[] {0.1, 0.1};
				propertiesPanelLayout.columnWidths = new int[] {1, 1};
				propertiesPanel.setLayout(propertiesPanelLayout);
				// Column 0 of the panel, with both weights at 1.0, so the property form takes
				// whatever space the file list leaves.
				this.add(propertiesPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				propertiesPanel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
				propertiesPanel.setMinimumSize(new java.awt.Dimension(300, 10));
				propertiesPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Cechy Importowanego Zasobu:", TitledBorder.LEADING, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11), new java.awt.Color(0, 0, 0)));
				{
					nameLabel.setText("Plik:");
					propertiesPanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					nameTextField.setEditable(false);
					propertiesPanel.add(nameTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 5), 0, 0));
				}
				{
					sizeLabel.setText("Rozmiar:");
					propertiesPanel.add(sizeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					sizeTextField.setEditable(false);
					propertiesPanel.add(sizeTextField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 5), 0, 0));
				}
				{
					typeLabel.setText("Typ:");
					propertiesPanel.add(typeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					propertiesPanel.add(typeComboBox, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 5), 0, 0));
					typeComboBox.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							typeComboBoxActionPerformed(evt);
						}
					});
				}
				{
					removeAllCheckBox.setText("Usu\u0144 zawarto\u015b\u0107 zasobu przed importem");
					removeAllCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
					removeAllCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
					removeAllCheckBox.setIconTextGap(30);
					removeAllCheckBox.setVerticalTextPosition(SwingConstants.CENTER);
					removeAllCheckBox.setMargin(new Insets(2, 0, 2, 2));
					// Spans both columns in row 5, below the map choice in row 3 and the TERYT row
					// 4.
					propertiesPanel.add(removeAllCheckBox, new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
					removeAllCheckBox.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							removeAllCheckBoxActionPerformed(evt);
						}
					});
				}
				{
					GridBagLayout mapPanelLayout = new GridBagLayout();
					mapPanelLayout.rowWeights = new double[] {0.1, 0.1};
					mapPanelLayout.rowHeights = new int[] {1, 1};
					mapPanelLayout.columnWeights = new double[] {0.1, 0.1};
					mapPanelLayout.columnWidths = new int[] {1, 1};
					mapPanel.setLayout(mapPanelLayout);
					// Groups the two ways of naming the target, a new map name or an existing map
					// from the list; the radio buttons show which one applies to the selected
					// entries.
					propertiesPanel.add(mapPanel, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
					mapPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
					{
						mapNameRadioButton.setText("Nowy zas\u00f3b - nazwa:");
						// Both radio buttons share buttonGroup1, so selecting one clears the
						// other.
						buttonGroup1.add(mapNameRadioButton);
						mapPanel.add(mapNameRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
					}
					{
						mapChooserRadioButton.setText("Dodaj do zasobu:");
						buttonGroup1.add(mapChooserRadioButton);
						mapPanel.add(mapChooserRadioButton, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
					}
					{
						mapPanel.add(mapNameTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
						// A caret listener fires on every caret move as well as on edits, so the
						// handler also runs when the user only clicks into the field.
						mapNameTextField.addCaretListener(new CaretListener() 
						{
							public void caretUpdate(CaretEvent evt) 
							{
								mapNameTextFieldCaretUpdate(evt);
							}
						});
					}
					{
						mapPanel.add(mapChooserComboBox, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
						mapChooserComboBox.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent evt) 
							{
								mapChooserComboBoxActionPerformed(evt);
							}
						});
					}
				}
				{
					terytLabel.setText("Teryt:");
					propertiesPanel.add(terytLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					GridBagLayout terytPanelLayout = new GridBagLayout();
					terytPanelLayout.rowWeights = new double[] {0.1};
					terytPanelLayout.rowHeights = new int[] {1};
					terytPanelLayout.columnWeights = new double[] {0.1, 0.1};
					terytPanelLayout.columnWidths = new int[] {1, 1};
					terytPanel.setLayout(terytPanelLayout);
					propertiesPanel.add(terytPanel, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 5), 0, 0));
					{
						// The code field gets 30% of the extra width and the read-only description
						// field beside it gets 70%.
						terytPanel.add(terytTextField, new GridBagConstraints(0, 0, 1, 1, 0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
						terytTextField.addCaretListener(new CaretListener() 
						{
							public void caretUpdate(CaretEvent evt) 
							{
								terytTextFieldCaretUpdate(evt);
							}
						});
					}
					{
						terytNameTextField.setEditable(false);
						terytPanel.add(terytNameTextField, new GridBagConstraints(1, 0, 1, 1, 0.7, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
					}
				}
				{
					messageLabel.setText(" ");
					propertiesPanel.add(messageLabel, new GridBagConstraints(0, 6, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
				}
				{
					translateButton.setText("Translacja");
					translateButton.setMargin(new Insets(1, 1, 1, 1));
					translateButton.setPreferredSize(new java.awt.Dimension(70, 24));
					translateButton.setMinimumSize(new java.awt.Dimension(70, 24));
					translateButton.setMaximumSize(new java.awt.Dimension(70, 24));
					// The button is disabled when built and nothing in this class enables it, so
					// the dialog it opens can only be reached if the panel is changed elsewhere.
					translateButton.setEnabled(false);
					propertiesPanel.add(translateButton, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 5, 5, 5), 0, 0));
					translateButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent evt) 
						{
							// Opens a new editor dialog on each click; nothing from it is read
							// back into this panel.
							TranslatorEditorDialog translatorEditorDialog =
								new TranslatorEditorDialog();
							translatorEditorDialog.showDialog();
						}
					});
				}
			}
			
			// Runs only if building the widgets threw nothing; any exception skips it and leaves
			// the list and map models unset.
			postInitGUI();
		} 
		catch (Exception e) 
		{
		    // Failures while building the GUI are only printed to standard error and are not
		    // passed to AdminApp.processError.
		    e.printStackTrace();
		}
	}
	
	public void preInitGUI()
	{
		try
		{
			// Created before the widgets, so a parser setup failure is reported once while the
			// panel is being built.
			storageManager = new StorageManager();
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	public void postInitGUI()
	{
		// The model keeps the JList so that addFile and the move methods can read its current
		// selection.
		filesListModel = new FilesListModel(filesList);
		filesList.setModel(filesListModel);
		
		mapChooserModel = new MapChooserModel(mapChooserComboBox);
		mapChooserComboBox.setModel(mapChooserModel);
		
		// New files take removeAllCheckBox.isSelected() as their remove-before-import flag, so
		// this default makes them empty their target before import unless the user clears the box.
		removeAllCheckBox.setState(ThreeStateCheckBox.SELECTED);
		
		// Adds the types in a fixed order; fileChanged relies on UNKNOWN being at index 0.
		initSourceTypes();
	}
	
	protected void addButtonActionPerformed(ActionEvent evt) 
	{
		browseFiles();
	}
	
	protected void removeButtonActionPerformed(ActionEvent evt) 
	{
		filesListModel.deleteSelectedEntries();
	}
	
	protected void upButtonActionPerformed(ActionEvent evt) 
	{
		filesListModel.moveUp();
	}
	
	protected void downButtonActionPerformed(ActionEvent evt) 
	{
		filesListModel.moveDown();
	}
	
	protected void loadButtonActionPerformed(ActionEvent evt) 
	{
		loadFromFile();
	}
	
	protected void saveButtonActionPerformed(ActionEvent evt) 
	{
		saveToFile();
	}
	
	protected void importButtonActionPerformed(ActionEvent evt) 
	{
		importFiles();
	}

	protected void removeAllCheckBoxActionPerformed(ActionEvent evt) 
	{
		setRemoveBeforeImportSelection();
	}
	
	protected void mapChooserComboBoxActionPerformed(ActionEvent evt) 
	{
		// Choosing a map by hand also switches the radio button to "add to existing" before the
		// choice is stored in the selected entries.
		if (!codeEvent)
		{
			mapChooserRadioButton.setSelected(true);
			mapChooserSelect();
		}
	}
	
	protected void mapNameTextFieldCaretUpdate(CaretEvent evt) 
	{
		if (!codeEvent)
		{
			// Typing a name switches the radio button to "new map", then newMapNameTyped stores
			// the name in the selected entries.
			mapNameRadioButton.setSelected(true);
			newMapNameTyped();
		}
	}
	
	protected void filesListValueChanged(ListSelectionEvent evt) 
	{
		fileChanged();
	}
	
	protected void typeComboBoxActionPerformed(ActionEvent evt) 
	{
		// Skipped while fileChanged shows an entry's type, so showing a selection never rewrites
		// the entries' types.
		if (!codeEvent)
			fileTypeSelect();
	}
	
	protected void terytTextFieldCaretUpdate(CaretEvent evt) 
	{
		// Unlike the other field handlers this one does not check codeEvent, so text that
		// fileChanged puts into the TERYT field is also resolved here and stored in the selected
		// entries.
		terytTyped();
	}

	public void activate()
	{
		// The reload selects the zero entry; the selected entries keep their targets, which
		// fileChanged shows again.
		codeEvent = true;
		mapChooserModel.reloadData();
		codeEvent = false;
		fileChanged();
	}
	
	public void deactivate()
	{
		//do nothing
	}

	public void askSave()
	{
		//do nothing
	}

	public void create()
	{
		//do nothing
	}

	public void destroy()
	{
		//do nothing
	}
	
	public void save()
	{
		//do nothing
	}

	protected void initSourceTypes()
	{
		// UNKNOWN comes first and is the value shown when several selected entries have different
		// types.
		typeComboBox.addItem(SourceType.UNKNOWN);
		typeComboBox.addItem(SourceType.TANGO);
		typeComboBox.addItem(SourceType.SWDE);
		typeComboBox.addItem(SourceType.CENTROIDS);
	}

	protected void browseFiles()
	{
		try
		{
			JFileChooser fileChooser = new JFileChooser();
			// AdminApp.currentDirectory is shared by all the file dialogs in this class, so each
			// dialog opens where the last approved one was left.
			fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
			fileChooser.setMultiSelectionEnabled(true);
			// Only the type filters and the catch-all filter from ExtensionFileFilter are offered;
			// the chooser's own accept-all filter is switched off.
			fileChooser.setAcceptAllFileFilterUsed(false);
			
			String extensions[] = SourceType.TANGO.getExtensions();
			fileChooser.addChoosableFileFilter(ExtensionFileFilter.getInstance(extensions, "Pliki Tango"));
	
			extensions = SourceType.SWDE.getExtensions();
			fileChooser.addChoosableFileFilter(ExtensionFileFilter.getInstance(extensions, "Pliki SWDE"));
			
			extensions = SourceType.CENTROIDS.getExtensions();
			fileChooser.addChoosableFileFilter(ExtensionFileFilter.getInstance(extensions, "Pliki z Centroidami"));
			
			FileFilter allFileFilter = ExtensionFileFilter.getInstance();
			fileChooser.addChoosableFileFilter(allFileFilter);
			
			// The catch-all filter is chosen first, so files of any type are visible when the
			// dialog opens.
			fileChooser.setFileFilter(allFileFilter);		
	
			int dialogResult = fileChooser.showOpenDialog(AdminApp.frame);
			
			if (dialogResult == JFileChooser.APPROVE_OPTION)
			{
				// The directory is stored only on approval; cancelling keeps the previous one.
				AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
				
				File[] files = fileChooser.getSelectedFiles();
				for (int i = 0; i < files.length; i++)
				{
					// The type is guessed from the file by Toolkit.getFileType, and the user can
					// change it later in the type combo box.
					SourceType type = Toolkit.getFileType(files[i]);
					// Target id 0 with a null name lets the FileListEntry constructor choose the
					// target name from the file's TERYT code or its name. Each file goes in before
					// the first selected row, or at the end when nothing is selected.
					filesListModel.addFile(files[i], 0, null, type, removeAllCheckBox.isSelected());
				}
			}
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	protected void fileChanged()
	{
		// Set for the whole method so that the widget updates below do not write back into the
		// entries through the guarded listeners.
		codeEvent = true;
		
		Object[] fileListEntries = filesList.getSelectedValues();
		
		// Three cases: exactly one entry shows all of its details, several entries show only the
		// values they share, and none clears the form.
		if (fileListEntries != null && fileListEntries.length == 1)
		{
			FileListEntry fileListEntry = (FileListEntry)fileListEntries[0];
			
			//file
			inet.common.util.Toolkit.setTextCaret(nameTextField, fileListEntry.file.getAbsolutePath(), true);
			
			//size
			sizeTextField.setText(inet.common.util.Toolkit.formatAsFileSize(fileListEntry.file.length(), true));
			sizeTextField.setToolTipText(inet.common.util.Toolkit.formatAsFileSize(fileListEntry.file.length(), false));
			
			//type
			typeComboBox.setSelectedItem(fileListEntry.type);
			
			//target
			fileListEntry.targetId = mapChooserModel.checkName(fileListEntry.targetName);
			// The id was just derived again from the stored name because the map list may have
			// changed since the entry was made, for example after an import or a reload in
			// activate. A nonzero id means a map of that name exists and is shown in the combo; 0
			// means the name is shown as a new map.
			if (fileListEntry.targetId != 0)
			{
				mapChooserModel.selectElementId(fileListEntry.targetId);
				mapNameTextField.setText("");
				mapChooserRadioButton.setSelected(true);
			}
			else
			{
				// Id 0 selects the leading blank entry of the combo box.
				mapChooserModel.selectElementId(0);
				mapNameTextField.setText(fileListEntry.targetName);
				mapNameRadioButton.setSelected(true);
			}
			
			//teryt
			if (fileListEntry.teryt != null)
			{
				terytTextField.setText(fileListEntry.teryt);
				terytNameTextField.setText(fileListEntry.terytDescription);
			}
			else
			{
				terytTextField.setText("");
				terytNameTextField.setText("");
			}
			
			//remove before import
			removeAllCheckBox.setState(fileListEntry.removeBeforeImport ? ThreeStateCheckBox.SELECTED : ThreeStateCheckBox.NOT_SELECTED);
		}
		else if (fileListEntries != null && fileListEntries.length > 0)
		{
			// Name and size cannot be shown for several files; type and the remove flag are shown
			// only when every selected entry agrees.
			FileListEntry fileListEntry = (FileListEntry)fileListEntries[0];
			
			//file
			nameTextField.setText("(selekcja niejednoznaczny)");
			nameTextField.setToolTipText(null);
			
			//size
			sizeTextField.setText("(selekcja niejednoznaczny)");
			
			// Compares every later entry with the first one. For example, types TANGO, TANGO, SWDE
			// leave typesAllEqual false, so UNKNOWN is shown.
			boolean typesAllEqual = true;
			boolean removeBeforeImportAllEqual = true;
			SourceType type = fileListEntry.type;
			boolean removeBeforeImport = fileListEntry.removeBeforeImport;
			
			for (int i = 1; i < fileListEntries.length; i++)
			{
				fileListEntry = (FileListEntry)fileListEntries[i];
				
				if (fileListEntry.type != type)
					typesAllEqual = false;
				
				if (fileListEntry.removeBeforeImport != removeBeforeImport)
					removeBeforeImportAllEqual = false;
			}
			
			//target and type
			mapChooserModel.selectElementId(0);
			// The map name field and the TERYT fields are not changed in this case and keep
			// whatever they showed before.
			mapNameRadioButton.setSelected(false);
			mapChooserRadioButton.setSelected(false);
			
			if (typesAllEqual)
				typeComboBox.setSelectedItem(type);
			else
				typeComboBox.setSelectedItem(SourceType.UNKNOWN);
			
			//remove before import
			if (removeBeforeImportAllEqual)
				removeAllCheckBox.setState(removeBeforeImport ? ThreeStateCheckBox.SELECTED : ThreeStateCheckBox.NOT_SELECTED);
			else
				removeAllCheckBox.setState(ThreeStateCheckBox.DONT_CARE);
		}
		else
		{
			//file
			nameTextField.setText("(brak selekcji)");
			// With nothing selected the name field shows a placeholder and the tooltip set for a
			// single file is cleared.
			nameTextField.setToolTipText(null);
			
			//size & teryt
			sizeTextField.setText("");
			sizeTextField.setToolTipText(null);
			terytTextField.setText("");
			terytNameTextField.setText("");
			
			//type
			typeComboBox.setSelectedIndex(0);
		}
		
		// Cleared only at the end, after every widget update above has fired its listeners.
		codeEvent = false;
	}
	
	protected void fileTypeSelect()
	{
		Object[] fileListEntries = filesList.getSelectedValues();
		
		if (fileListEntries != null)
		{
			// The one type chosen in the combo box is given to every selected entry; with an empty
			// selection the loop does nothing.
			SourceType type = (SourceType)typeComboBox.getSelectedItem();
			
			for (int i = 0; i < fileListEntries.length; i++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries[i];
				fileListEntry.type = type;
			}
		}
	}
	
	protected void newMapNameTyped()
	{
		Object[] fileListEntries = filesList.getSelectedValues();
		
		if (fileListEntries != null)
		{
			String targetName = mapNameTextField.getText();
			// The typed text is checked against the existing map names on each caret update.
			// Typing the exact name of an existing map gives its id, so the import adds to that
			// map instead of making a new one; any other text gives 0.
			int targetId = mapChooserModel.checkName(targetName);
			
			for (int i = 0; i < fileListEntries.length; i++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries[i];
				fileListEntry.targetId = targetId;
				fileListEntry.targetName = targetName;
			}
		}
	}
	
	protected void mapChooserSelect()
	{
		Object[] fileListEntries = filesList.getSelectedValues();
		
		if (fileListEntries != null)
		{
			// Choosing the leading blank entry gives id 0 and a null name, and both are stored in
			// the selected entries.
			int targetId = mapChooserModel.getSelectedItemId();
			String targetName = mapChooserModel.getSelectedItemName();
			
			for (int i = 0; i < fileListEntries.length; i++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries[i];
				fileListEntry.targetId = targetId;
				fileListEntry.targetName = targetName;
			}
		}
	}
	
	protected void terytTyped()
	{
		try
		{
			String teryt = terytTextField.getText();
			// A null result means the code could not be resolved; the entries still store the
			// typed code with a null description.
			String terytDescription = TerytHelper.getTerytHelper().resolve(teryt, 3);
			
			if (terytDescription != null)
				terytNameTextField.setText(terytDescription);
			else
				terytNameTextField.setText("(B\u0142\u0119dny/nieznany TERYT)");
			
			// The code is written into every selected entry even when it did not resolve.
			Object[] fileListEntries = filesList.getSelectedValues();
			
			if (fileListEntries != null)
			{
				for (int i = 0; i < fileListEntries.length; i++)
				{
					FileListEntry fileListEntry = (FileListEntry)fileListEntries[i];
					fileListEntry.teryt = teryt;
					fileListEntry.terytDescription = terytDescription;
				}
			}
		}
		catch (CommonException ce)
		{
			AdminApp.processError(ce);
		}	
	}

	protected void setRemoveBeforeImportSelection()
	{
		Object[] fileListEntries = filesList.getSelectedValues();
		ThreeStateCheckBox.State state = removeAllCheckBox.getState();
		
		// DONT_CARE, shown for a mixed selection, leaves every entry's flag as it was.
		if (fileListEntries != null && state != ThreeStateCheckBox.DONT_CARE)
		{
			// SELECTED means true; any other state that gets past the check above means false.
			boolean removeBeforeImport = (state == ThreeStateCheckBox.SELECTED);
			
			for (int i = 0; i < fileListEntries.length; i++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries[i];
				fileListEntry.removeBeforeImport = removeBeforeImport;
			}
		}
	}

	protected void loadFromFile()
	{
		try
		{
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
			fileChooser.setAcceptAllFileFilterUsed(false);
			
			// The list file has the same format and extension as StorageManager writes, and that
			// filter is chosen first.
			String[] extensions = { StorageManager.DEFAULT_EXTENSION };
			FileFilter ff = ExtensionFileFilter.getInstance(extensions, "Lista plik\u00f3w do importu");
			fileChooser.addChoosableFileFilter(ff);
			fileChooser.addChoosableFileFilter(ExtensionFileFilter.getInstance());
			fileChooser.setFileFilter(ff);
					
			int answer = fileChooser.showOpenDialog(AdminApp.frame);
			
			if (answer == JFileChooser.APPROVE_OPTION)
			{
				AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
				
				File file = fileChooser.getSelectedFile();			
				// Fails with an AdminAppException if storageManager could not be created or the
				// file cannot be parsed; the catch below reports it.
				FileListEntry[] entries = storageManager.readData(file);
				// Replaces the whole current list rather than appending to it.
				filesListModel.reload(entries);
			}
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	protected void saveToFile()
	{
		try
		{
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
			fileChooser.setAcceptAllFileFilterUsed(false);
			
			String[] extensions = { StorageManager.DEFAULT_EXTENSION };
			FileFilter ff = ExtensionFileFilter.getInstance(extensions, "Lista plik\u00f3w do importu");
			fileChooser.addChoosableFileFilter(ff);
			fileChooser.addChoosableFileFilter(ExtensionFileFilter.getInstance());
			fileChooser.setFileFilter(ff);
					
			int answer = fileChooser.showSaveDialog(AdminApp.frame);
			
			if (answer == JFileChooser.APPROVE_OPTION)
			{
				AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
				
				File file = fileChooser.getSelectedFile();
				// Saves the entries in their displayed order, which is also the order in which
				// they are imported.
				FileListEntry[] entries = filesListModel.getEntries();			
				// StorageManager may write to a different path than the one chosen, with its
				// extension added.
				storageManager.storeData(entries, file);
			}
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	protected void importFiles()
	{
		// The dialog is passed to the thread before it is shown, and postImport on that thread
		// disposes it when the import is over.
		ProgressDialog progressDialog = new ProgressDialog(AdminApp.frame, AdminApp.frame.getTitle(), "Import danych");
		ImportThread importThread = new ImportThread(progressDialog, filesListModel);
		importThread.start();
		progressDialog.showDialog(true);
	}
	
	protected class FilesListModel extends DefaultListModel
	{
        private static final long serialVersionUID = 3L;

		/**
		 * Used to find the selection, which decides where new files go and which entry the up and
		 * down moves act on.
		 */
		protected JList list = null;
		
		public FilesListModel(JList list)
		{
			this.list = list;
		}
		
		public void addFile(File f, int targetId, String targetName, SourceType type, boolean removeBeforeImport)
		{	
			//create and populate FileListEntry
			FileListEntry fileListEntry = new FileListEntry(f, targetId, targetName, type, removeBeforeImport);
			
			//where to add new file
			int selectedIndex = list.getSelectedIndex();
			// A file goes in before the first selected row. For example, with row 2 of 5 selected
			// it takes index 2 and the old row moves to 3; with no selection it is appended at
			// index 5.
			if (selectedIndex == -1)
				selectedIndex = size();
			
			insertElementAt(fileListEntry, selectedIndex);
			
			//inform JList's Model
			fireContentsChanged(this, selectedIndex, selectedIndex);
		}
		
		/**
		 * Removes each selected object by identity, since FileListEntry does not override equals,
		 * and then signals that the whole list changed.
		 */
		public void deleteSelectedEntries()
		{
			//selected entries to remove
			Object[] selectedEntries = list.getSelectedValues();
			
			//remove elements
			for (int i = 0; i < selectedEntries.length; i++)
				removeElement(selectedEntries[i]);
			
			//inform JList's Model
			fireContentsChanged(this, 0, getSize());
		}
		
		public void moveUp()
		{
			// Only the first selected row moves. At row 0 the target stays 0, so the entry is
			// removed and put back in the same place.
			int selectedIndex = list.getSelectedIndex();
			int targetIndex = selectedIndex;
			
			if (selectedIndex != -1 && selectedIndex != 0)
				targetIndex = selectedIndex - 1;
			
			// For example, with row 3 selected the entry moves to row 2 and the selection follows
			// it, so pressing again keeps moving the same entry.
			if (selectedIndex != -1 && targetIndex != -1)
			{
				Object movedObject = getElementAt(selectedIndex);
				removeElementAt(selectedIndex);
				insertElementAt(movedObject, targetIndex);
				list.setSelectedIndex(targetIndex);
			}
		}
		
		public void moveDown()
		{
			int selectedIndex = list.getSelectedIndex();
			int targetIndex = selectedIndex;
			
			// At the last row the target stays the same index, so the entry is reinserted where it
			// was.
			if (selectedIndex != -1 && selectedIndex < getSize() - 1)
				targetIndex = selectedIndex + 1;
			
			if (selectedIndex != -1 && targetIndex != -1)
			{
				Object movedObject = getElementAt(selectedIndex);
				removeElementAt(selectedIndex);
				insertElementAt(movedObject, targetIndex);
				list.setSelectedIndex(targetIndex);
			}
		}
		
		public FileListEntry[] getEntries()
		{
			// A snapshot array in list order; changing the list later does not change it.
			FileListEntry[] entries = new FileListEntry[size()];
			for(int i = 0; i < size(); i++)
			{
				entries[i] = (FileListEntry)getElementAt(i);
			}
			
			return entries;
		}
		
		public void reload(FileListEntry[] entries)
		{
			// Clears first, so a file without task elements, for which restoreDocument returns
			// null, leaves an empty list.
			removeAllElements();
			//a list file without tasks yields no entries
			if (entries != null)
			{
				for(int i = 0; i < entries.length; i++)
					addElement(entries[i]);
			}
			
			//inform JList's Model
			fireContentsChanged(this, 0, size() - 1);
		}
	}
	
	protected class MapChooserModel extends DefaultComboBoxModel
	{
        private static final long serialVersionUID = 4L;

		protected JComboBox comboBox = null;

		public MapChooserModel(JComboBox comboBox)
		{
			this.comboBox = comboBox;
		}
		
		/**
		 * Rebuilds the list from the database: first a blank entry with id 0 and a null name
		 * meaning "no existing map", then one entry per map, with the id from column 0 and the
		 * name from column 1 of each row. It ends by selecting the blank entry.
		 */
		public void reloadData()
		{
			try
			{
				removeAllElements();
				
				// The blank entry's null name is skipped by checkName, so no target name can
				// resolve to it.
				MapChooserEntry zeroEntry = new MapChooserEntry();
				addElement(zeroEntry);
				
				DatabaseArrayList mapList = AdminApp.dataSource.getMaps();
				for(int i = 0; i < mapList.size(); i++)
				{
					MapChooserEntry mapChooserEntry = new MapChooserEntry();
					mapChooserEntry.id = mapList.getInt(i, 0);
					mapChooserEntry.name = mapList.getString(i, 1);
					
					addElement(mapChooserEntry);
				}
				
				// Leaves the blank entry selected; fileChanged then selects the map of the chosen
				// entry again.
				selectElementId(0);
			}
			catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}

		//select MapEntry by ID
		public void selectElementId(int mapId)
		{
			// Starts from the blank entry, so an id that is not in the list leaves the blank entry
			// selected; id 0 always stops at index 0.
			comboBox.setSelectedIndex(0);
			
			for (int i = 0; i < getSize(); i++)
			{
				MapChooserEntry mapEntry = (MapChooserEntry)getElementAt(i);
				
				if (mapEntry.id == mapId)
				{
					comboBox.setSelectedIndex(i);
					break;
				}
			}
		}
		
		//select MapEntry by name
		public void selectElementName(String name)
		{
			comboBox.setSelectedIndex(0);

			for (int i = 0; i < getSize(); i++)
			{
				MapChooserEntry mapEntry = (MapChooserEntry)getElementAt(i);
				
				if (mapEntry.name.equals(name))
				{
					comboBox.setSelectedIndex(i);
					break;
				}
			}
		}

		//checks internal list of names; returns id if it exists, 0 otherwise
		public int checkName(String name)
		{
			// 0 means "no map of this name", which the rest of the class reads as "create a new
			// map". The first matching name wins, and a null name never matches.
			int id = 0;

			for (int i = 0; i < getSize(); i++)
			{
				MapChooserEntry mapEntry = (MapChooserEntry)getElementAt(i);
				
				if (mapEntry.name != null && mapEntry.name.equals(name))
				{
					id = mapEntry.id;
					break;
				}
			}
			
			return id;
		}

		//returns map id of selectedItem, 0 if nothing is selected
		public int getSelectedItemId()
		{
			int id = 0;
			// Reads the model's selection; the blank entry gives 0 here, the same as having no
			// selection.
			MapChooserEntry mapEntry = (MapChooserEntry)this.getSelectedItem();
			if (mapEntry != null)
				id = mapEntry.id;
			
			return id;
		}
		
		//returns map name of selectedItem, null if nothing is selected
		public String getSelectedItemName()
		{
			String name = null;
			// The blank entry gives null here, so choosing it clears the target name of the
			// selected entries.
			MapChooserEntry mapEntry = (MapChooserEntry)this.getSelectedItem();
			if (mapEntry != null)
				name = mapEntry.name;		
			
			return name;
		}
	}


	/**
	 * One import task. Its fields are public and written directly by the panel's handlers, by
	 * StorageManager and by ImportThread. The panel and the saved list file both refer to the
	 * target by name; targetId is recomputed from that name whenever the map list may have
	 * changed.
	 */
	protected class FileListEntry
	{
		public File file;
		public int targetId;
		public String targetName;
		public SourceType type;
		public boolean removeBeforeImport;
		
		/**
		 * The TERYT code and its resolved description, taken from the file name when the entry is
		 * created and later from the TERYT field.
		 */
		public String teryt = null;
		public String terytDescription = null;
		
		public FileListEntry()
		{
			// Used by restoreDocument, which sets every field itself after construction; with a
			// null file it gets no TERYT code and a null target name.
			this(null, 0, null, SourceType.UNKNOWN, true);
		}

		/**
		 * The targetId argument is only used to decide whether a name must be derived; the stored
		 * id always comes from checkName on the final target name, so an id passed without a
		 * matching map name ends up as 0.
		 */
		public FileListEntry(File f, int targetId, String targetName, SourceType type, boolean removeBeforeImport)
		{
			try
			{
				this.file = f;
				this.targetId = targetId;
				this.type = type;
				this.removeBeforeImport = removeBeforeImport;
								
				//teryt stuff from f
				if (f != null)
				{
					// The TERYT code is read from the file name; the description is resolved only
					// when a code was found.
					teryt = TerytHelper.getTerytHelper().normalizeTeryt(f.getName());
					if (teryt != null)
						terytDescription = TerytHelper.getTerytHelper().resolve(teryt, 3);
				}
				else
				{
					teryt = null;
					terytDescription = null;
				}
				
				//deduct target name
				if (targetId == 0 && targetName == null)
				{
					// With no target given, the target name is the TERYT code when the file name
					// holds one, otherwise the whole file name. For example, a file named
					// plots.swd whose name yields no code gets the target name plots.swd.
					if (teryt != null)
						this.targetName = teryt;
					else if (f != null)
						this.targetName = f.getName();
					else
						this.targetName = null;
				}
				else this.targetName = targetName;
				
				//modify targetId
				this.targetId = mapChooserModel.checkName(this.targetName);
			}
			catch (CommonException ce)
			{
				// A TERYT lookup failure is reported, and the entry keeps whatever fields were
				// already set; the target name may then still be null.
				AdminApp.processError(new AdminAppException(ce));
			}
		}
		
		public String toString()
		{
			// The list shows only the file name; the full path appears in the name field when a
			// single entry is selected.
			return file.getName();
		}
	}
	
	/**
	 * One row of the map combo box; id 0 with a null name is the blank "new map" row that
	 * reloadData adds first.
	 */
	protected class MapChooserEntry
	{
		public int id;
		public String name;
		public MapChooserEntry()
		{
			this(0, null);
		}

		public MapChooserEntry(int mapId, String mapName)
		{
			this.id = mapId;
			this.name = mapName;
		}

		//for displaying into JComboBox (or trees, or lists etc.)
		public String toString()
		{
			// The blank row's null name is shown as an empty string, so the combo shows an empty
			// line for it.
			return (name != null ? name : "");
		}
	}

	/**
	 * Saves and loads the file list as XML: a root element tasks with one task element per entry,
	 * whose attributes are file, file-type, target, teryt and remove-before-import. Each of its
	 * failures is raised as an AdminAppException.
	 */
	protected class StorageManager
	{
		/**
		 * Added to saved file names and used by the load and save file filters.
		 */
		public static final String DEFAULT_EXTENSION = "iflist";
		
		private DocumentBuilderFactory documentBuilderFactory;
		private DocumentBuilder documentBuilder;
		
		protected StorageManager() throws AdminAppException
		{
			try
			{
				documentBuilderFactory = DocumentBuilderFactory.newInstance();
				documentBuilder = documentBuilderFactory.newDocumentBuilder();
			}
			catch (Exception e)
			{
				// The cause is dropped; callers receive an AdminAppException with an empty message
				// and code 0.
				throw new AdminAppException("", 0);
			}
		}
		
		public void storeData(FileListEntry[] entries, File file) throws AdminAppException
		{
			try
			{
				Document document = createDocument(entries);
				// createFileWithExtension gives the path with the extension, so a name typed
				// without it, such as list, is saved under list.iflist; the file object is
				// replaced only when the path changes.
				String newPath = inet.common.util.Toolkit.createFileWithExtension(file.getAbsolutePath(), DEFAULT_EXTENSION);
				if (!file.getAbsolutePath().equals(newPath))
					file = new File(newPath);
				// Written in the Windows-1250 encoding.
				inet.common.util.Toolkit.documentToFile(document, file, "Windows-1250");
			}
			catch (AdminAppException aae)
			{
				throw aae;
			}
			catch (Exception e)
			{
				throw new AdminAppException("", 0);
			}
		}
		
		private Document createDocument(FileListEntry[] entries) throws AdminAppException
		{
			try
			{			
				Document document = documentBuilder.newDocument();
				// The document is built in memory and written only after every entry has been
				// added, so a failure part way through writes nothing.
				Element tasksElement = document.createElement("tasks");
				document.appendChild(tasksElement);
				
				for(int i = 0; i < entries.length; i++)
				{
					Element taskElement = document.createElement("task");
					// The absolute path is stored, so a saved list points to the same files
					// wherever it is loaded from.
					taskElement.setAttribute("file", entries[i].file.getAbsolutePath());
					taskElement.setAttribute("file-type", entries[i].type.getName());
					taskElement.setAttribute("target", entries[i].targetName);
					taskElement.setAttribute("teryt", entries[i].teryt);
					taskElement.setAttribute("remove-before-import", (entries[i].removeBeforeImport ? "1" : "0"));
					
					tasksElement.appendChild(taskElement);
				}
				
				return document;
			}
			catch (Exception e)
			{
				throw new AdminAppException("", 0);
			}
		}
		
		public FileListEntry[] readData(File file) throws AdminAppException
		{
			try
			{
				// A CommonException from parsing is wrapped with its cause kept; any other
				// exception becomes the empty AdminAppException.
				Document document = inet.common.util.Toolkit.fileToDocument(file);
				return restoreDocument(document);
			}
			catch (AdminAppException aae)
			{
				throw aae;
			}
			catch (CommonException ce)
			{
				throw new AdminAppException(ce);
			}
			catch (Exception e)
			{
				throw new AdminAppException("", 0);
			}
		}
		
		public FileListEntry[] restoreDocument(Document document) throws AdminAppException
		{
			try
			{
				// Stays null when the document holds no task elements, so the loop below does not
				// run and null is returned.
				FileListEntry[] entries = null;
				NodeList taskElementsList = document.getElementsByTagName("task");
				
				// With no task elements this returns null rather than an empty array; reload
				// handles that.
				if (taskElementsList.getLength() > 0)
					entries = new FileListEntry[taskElementsList.getLength()];
				
				for(int i = 0; i < taskElementsList.getLength(); i++)
				{
					Element taskElement = (Element)taskElementsList.item(i);
					// Each entry starts from the default constructor and then gets its fields from
					// the element's attributes.
					entries[i] = new FileListEntry();
					entries[i].file = new File(taskElement.getAttribute("file"));
					entries[i].type = SourceType.fromString(taskElement.getAttribute("file-type"));
					entries[i].targetName = taskElement.getAttribute("target");
					// The id comes from the current map list, not from the file, so a saved target
					// name only attaches to a map that exists at load time; otherwise it is
					// treated as a new map.
					entries[i].targetId = mapChooserModel.checkName(entries[i].targetName);
					entries[i].teryt = taskElement.getAttribute("teryt");
					if (entries[i].teryt != null)
						entries[i].terytDescription = TerytHelper.getTerytHelper().resolve(entries[i].teryt, 3);
					//stored as 1 or 0, see createDocument
					entries[i].removeBeforeImport = inet.common.util.Toolkit.getBoolean(taskElement.getAttribute("remove-before-import"), false);
				}
				
				return entries;
			}
			catch (Exception e)
			{
				throw new AdminAppException("", 0);
			}
		}	
	}

	/**
	 * Imports the list on its own thread so the progress dialog stays usable. run drives the steps
	 * in a fixed order: prepareImport once, then updateMessage and importFile for each entry, then
	 * postImport in a finally block. The dialog's stop command reaches actionPerformed, which ends
	 * the loop and stops the importer that is running.
	 */
	protected class ImportThread extends Thread implements ActionListener
	{
		private ProgressDialog progressDialog;
		private FilesListModel listModel;
		/**
		 * Written by the stop handler on the dialog's thread and read by the worker loop, hence
		 * volatile.
		 */
		private volatile boolean working = false;
		/**
		 * The importer for the file being imported; the stop handler reads it from the other
		 * thread, hence volatile.
		 */
		private volatile Importer importer = null;
		private Date startTime = null;

		/**
		 * Object count of the file being imported, passed to the importer as its reference count;
		 * -1 until the first file is counted.
		 */
		private int fileObjectsCount = -1;

		public ImportThread(ProgressDialog progressDialog, FilesListModel listModel)
		{
			this.progressDialog = progressDialog;
			this.listModel = listModel;
			
			// Registers for the dialog's action events before the thread starts, so a stop command
			// reaches actionPerformed from the first moment.
			this.progressDialog.addActionListener(this);
		}
		
		/**
		 * Prepares the database indexes for import and records the start time.
		 * Should be called before importing.
		 */
		private void prepareImport() throws AdminAppException
		{
			try
			{
				// Kept in a field so that postImport can log it again next to the stop time.
				startTime = GregorianCalendar.getInstance().getTime();
				log.log(Level.INFO, "Pocz\u0105tek importu ca\u0142ej listy:" + startTime.toString());
				// Called with true before the first file and with false in postImport; the dialog
				// is passed so this step can show progress.
				SchemaManager.getSchemaManager().dropRestoreIndexesForImport(true, progressDialog);
			}
			catch (AdminAppException aae)
			{
				throw aae;
			}
			catch (Exception e)
			{
				throw new AdminAppException(e.toString(), -4);
			}
		}
		
		private void updateMessage(int i, FileListEntry fileListEntry) throws AdminAppException
		{
			try
			{
				// Builds a line such as "Import pliku (3 z 10): plots.swd" for i = 2 in a list of
				// 10; i is 0-based, so one is added.
				StringBuffer stringbuff = new StringBuffer();
				stringbuff.append("Import pliku (");
				stringbuff.append(i+1);
				stringbuff.append(" z ");
				stringbuff.append(listModel.size());
				stringbuff.append("): ");
				stringbuff.append(fileListEntry.file.getName());
				progressDialog.setMainMessage(stringbuff.toString());
			}
			catch (Exception e)
			{
				throw new AdminAppException(e.toString(), -4);
			}
		}
		
		/**
		 * Imports one data file into the database.
		 * @return id of the map the data was imported into.
		 */
		private int importFile(int i, FileListEntry fileListEntry) throws AdminAppException
		{
			try 
			{
				int mapId = 0;
				String msg = null;
				ImportReader importReader = null;
				
				// The objects are counted before the import so the importer can measure its
				// progress against this number.
				fileObjectsCount = Toolkit.countObjects(fileListEntry.type, fileListEntry.file);
				
				// The target is emptied only when it is an existing map (nonzero id); a new map
				// has nothing to remove. run clears this flag for later entries that reuse a map
				// made earlier in the same run.
				if (fileListEntry.removeBeforeImport && fileListEntry.targetId != 0)
				{
					progressDialog.setSecondaryMessage("Usuwanie zasobu...");
					log.log(Level.INFO, "Usuwanie zasobu: " + fileListEntry.targetName);
					AdminApp.dataSource.getDataSourceTools().removeMap(fileListEntry.targetId, false);
				}
				
				// The same transaction level and the same fixed constant string are passed to
				// every importer type.
				int transactionLev = 1;
				
				// The entry type chooses the importer and reader. An UNKNOWN entry matches no
				// branch, so no reader is made and the calls below raise an exception, which the
				// catch turns into an AdminAppException that ends the run.
				if (fileListEntry.type == SourceType.TANGO)
				{
					this.importer = new TangoImporter(
						AdminApp.dataSource, 
						progressDialog,
						fileListEntry.targetId,
						fileListEntry.targetName,
						fileListEntry.teryt,
						"NMW500-K1", 
						false,
						transactionLev);
					importReader = new TangoReader(fileListEntry.file, (TangoImporter)importer);
					msg = "Import danych w formacie Tango...";
				}
				else if (fileListEntry.type == SourceType.SWDE)
				{
					this.importer = new SWDEImporter(
						AdminApp.dataSource, 
						progressDialog,
						fileListEntry.targetId,
						fileListEntry.targetName,
						fileListEntry.teryt,
						"NMW500-K1", 
						false,
						transactionLev);
					importReader = new SWDEReader(fileListEntry.file, (SWDEImporter)importer);
					msg = "Import danych w formacie SWDE...";
				}
				else if (fileListEntry.type == SourceType.CENTROIDS)
				{
					this.importer = new CTDImporter(
						AdminApp.dataSource, 
						progressDialog,
						fileListEntry.targetId,
						fileListEntry.targetName,
						fileListEntry.teryt,
						"NMW500-K1", 
						false,
						transactionLev);
					importReader = new SWDEReader(fileListEntry.file, (SWDEImporter)importer);
					msg = "Import danych w formacie Centroidy...";
				}
				
				// Shows which format is being imported, under the main message set by
				// updateMessage.
				progressDialog.setSecondaryMessage(msg);
					
				// The file name and object count must be set before readAll, which drives the
				// importer as it reads.
				importer.setFilename(fileListEntry.file.getAbsolutePath());
				importer.setReferenceObjectCount(fileObjectsCount);
				try
				{
					importReader.readAll();
				}
				finally
				{
					// The reader is closed even when reading fails or is stopped.
					importReader.close();
				}
				// The importer reports the map it wrote into, which is a new map's id when the
				// entry's targetId was 0.
				mapId = importer.getMapId();
				
				return mapId;
			}
			catch (AdminAppException aae)
			{
				// The stack trace is printed here as well as being passed up to run, which reports
				// it through AdminApp.processError.
				aae.printStackTrace();
				throw aae;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new AdminAppException(e.toString(), -4);
			}
		}
		
		/**
		 * Called after importing was completed: ends the index handling begun
		 * in prepareImport, logs the times, closes the progress dialog and
		 * reloads the map list.
		 */
		private void postImport() throws AdminAppException
		{
			try
			{
				// Ends the index handling begun in prepareImport; it runs after errors and stops
				// too, because run calls this method from a finally block.
				SchemaManager.getSchemaManager().dropRestoreIndexesForImport(false, null);
				
				Date stopTime = GregorianCalendar.getInstance().getTime();
				log.info("Pocz\u0105tek ca\u0142ej operacji importu plik\u00f3w:" + startTime.toString());
				log.info("Koniec ca\u0142ej operacji importu plik\u00f3w:" + stopTime.toString());
				
				// The dialog is closed before the panel refreshes. Clearing the selection empties
				// the form, and reloading the map list makes newly created maps available for the
				// next run.
				progressDialog.dispose();		
				filesList.clearSelection();
				mapChooserModel.reloadData();
			}
			catch (AdminAppException aae)
			{
				throw aae;
			}
			catch (Exception e)
			{
				throw new AdminAppException(e.toString(), -4);
			}
		}
		
        public void run()
        {       
        	try 
        	{
        		// Maps each target name already imported in this run to the id it produced, so
        		// that later files with the same target name add to that map instead of creating
        		// another one.
        		Map<String, Integer> previousEntriesFinishedMap = new HashMap<String, Integer>();
        		
                working = true;
                prepareImport();
                
                // working is checked before each file, so a stop takes effect at the next file
                // boundary once the importer has returned.
                for (int i = 0; working && i < listModel.size(); i++)
                {
                	FileListEntry fileListEntry = (FileListEntry)listModel.getElementAt(i);
                	// For example, if entries 1 and 2 both target the new name "X" and entry 1
                	// creates map 17, entry 2 gets targetId 17 with remove-before-import cleared,
                	// so it does not empty what entry 1 just wrote.
                	if (previousEntriesFinishedMap.containsKey(fileListEntry.targetName))
                	{
                		Integer succMapId = previousEntriesFinishedMap.get(fileListEntry.targetName);
                		fileListEntry.targetId = succMapId.intValue();
                		fileListEntry.removeBeforeImport = false;
                	}
                	
                	updateMessage(i, fileListEntry);
                	int mapId = importFile(i, fileListEntry);
                	previousEntriesFinishedMap.put(fileListEntry.targetName, new Integer(mapId));
                	// The entry also keeps the id, so its target shows as an existing map when it
                	// is selected afterwards.
                	fileListEntry.targetId = mapId;
                }
            }
            catch (AdminAppException aae)
            {
                AdminApp.processError(aae);
            }
        	finally
            {
                // postImport runs whether the loop finished, failed or was stopped, so the index
                // step, the dialog close and the map reload always happen; its own failure is
                // reported separately.
                try {
					postImport();
				} catch (AdminAppException aae) {
                    AdminApp.processError(aae);
				}
            }
        }

        public void actionPerformed(ActionEvent evt)
        {
            String command = evt.getActionCommand();
            
            // Only the dialog's "stop" command is handled; any other command is ignored.
            if (command.equals("stop"))
            {
                if (importer != null)
                {
                    // A stop before the first importer exists is ignored, so the loop goes on.
                    // Otherwise the flag ends the loop after the current file, and stopImport asks
                    // the running importer to stop.
                    working = false;
                    importer.stopImport();
                }
            }
        }
	}
}
