package inet.common.util.queryifce;

import inet.common.ctrls.BaseDialog;
import inet.common.ctrls.IconedTreeCellRenderer;
import inet.common.ctrls.RegexVerifiedTextField;
import inet.common.ctrls.SearchableComboBox;
import inet.common.ctrls.SearchableComboBoxModel;
import inet.common.struct.Attribute;
import inet.common.struct.DictionaryEntry;
import inet.common.util.AttributesHelper;
import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Modal dialog for interaction with a list of pre-defined queries stored in 
 * <b>queries.xml</b> file 
 * 
 */
public class QueryDialog extends BaseDialog {

	/**
	 * Logger
	 */
	private static Logger log = 
		Logger.getLogger(QueryDialog.class.getPackage().getName());
	
	/**
	 * Magic constant that allows to ignore filtering by dictionary.
	 */
	private static final String ALL_DICTIONARIES = "DICT.*";

	/**
	 * UID
	 */
	private static final long serialVersionUID = -3158443840761985131L;

	/**
	 * Mask for entering date value.
	 */
	protected static final String DATE_TEXT_PATTERN = "####-##-##";
	
	/**
	 * Mask for entering number (part/part) value.
	 */
	protected static final String PART_TEXT_PATTERN = "[1-9][0-9]*/[1-9][0-9]*";
	
	/**
	 * Mask for entering decimal number value.
	 */
	protected static final String NUMBER_TEXT_PATTERN = "[0-9]*|[0-9]*\\.[0-9]*";
	
	/**
	 * Vertical position for next attribute name in list of components
	 */
	private int detPanelLastVerticalIndex = 1;
	
	/**
	 * Main container.
	 */
	private JPanel dialogContentPane = null;

	/**
	 * Scrollable region for tree of queries.
	 */
	private JScrollPane treeScrollPane = null;
	
	/**
	 * Tree of queries.
	 */
	private JTree queriesTree = null;

	/**
	 * Panel with attribute names and values entering components for 
	 * currently selected query. 
	 */
	private JPanel detailsPanel = null;

	/**
	 * Panel with OK and Cancel buttons.
	 */
	private JPanel buttonsPanel = null;

	/**
	 * OK button.
	 */
	private JButton okButton = null;
	
	/**
	 * Cancel button.
	 */
	private JButton cancelButton = null;

	/**
	 * Label for group name.
	 */
	private JLabel groupLabel = null;
	
	/**
	 * Label for query name.
	 */
	private JLabel queryDescriptionLabel = null;

	/**
	 * Datas about attributes and possible values used in building of 
	 * parameter panel.
	 */
	private AttributesHelper attributesHelper = null;

	/**
	 * The special cell inside details panel that extends to whole area left
	 * below components. 
	 */
	private Box boxComponent = null;

	/**
	 * Map of editor components for each parameter of query.
	 */
	private Map<QueryParam, ParameterEntry> flexibleComponents =  
		new HashMap<QueryParam, ParameterEntry>();
	
	/**
	 * Map of parameters.
	 */
	private ParametersMap parameters = new ParametersMap(); 

	/**
	 * The QUERY result.
	 */
	private String dialogResult = null;

	/**
	 * The FILTER metadata result.
	 */
	private List<SortedMap<String, String>> dialogResultMetadata = null;

	/**
	 * The FILTER metadata result.
	 */
	private SortedMap<String, String> dialogResultFilter = null;
	
	/**
	 * Stretchable space on the left side of the buttons. 
	 */
	private Box buttonSeparator = null;
	
	/**
	 * Rights passed to the query document when the tree is filled.
	 */
	private Map<Integer, Integer> rights = null;

	/*
	 * Selecting a value of the OBREB attribute reloads the values of the
	 * ARKUSZ_EWIDENCYJNY attribute, filtered by the selected text.
	 */
	private static final String ATTR_NAME_OBREB = "Obr\u0119b";
	
	private static final String ATTR_NAME_ARKUSZ_EWIDENCYJNY = "Arkusz_ewidencyjny";

	private JComboBox specialArkuszEwidencyjnyComboBox = null;
	
	private Attribute specialArkuszEwidencyjnyAttribute = null;

	/**
	 * Constructor.
	 * 
	 * @param owner window that called this dialog.
	 */
	public QueryDialog(Window owner) {
		this(owner, null, null);
	}

	/**
	 * Constructor.
	 *
	 * @param owner window that called this dialog.
	 * @param attributesHelper datas about attributes and possible values
	 * used in building of parameter panel.
	 * @param rights rights passed to the query document.
	 */
	public QueryDialog(Window owner, AttributesHelper attributesHelper, Map<Integer, Integer> rights) {
		super(owner);
		//
		this.rights = rights;
		//
		setAttributesHelper(attributesHelper);
		//
		initialize();
	}
	
	/**
	 * Scrollable region for tree of queries.
	 * 
	 * @return instance of scrollable region for tree of queries.
	 */
	private JScrollPane getTreeScrollPane() {
		if (treeScrollPane == null) {
			treeScrollPane = new JScrollPane();
			treeScrollPane.setViewportView(getQueriesTree());
			treeScrollPane.setMinimumSize(new Dimension(200, Integer.MIN_VALUE));
			treeScrollPane.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
			treeScrollPane.setPreferredSize(new Dimension(200, -1));
		}
		return treeScrollPane;
	}

	/**
	 * Tree of queries.
	 * 
	 * @return instance of tree control with queries.
	 */
	private JTree getQueriesTree() {
		if (queriesTree == null) {
			queriesTree = new JTree(); 
			queriesTree.setRootVisible(false);
			queriesTree.setShowsRootHandles(true);
			queriesTree.setCellRenderer(new IconedTreeCellRenderer());
			queriesTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			queriesTree.setSelectionRow(0);
			queriesTree.addTreeSelectionListener(new TreeSelectionListener() {
				public void valueChanged(TreeSelectionEvent e) {
					switchQuery(e);
				}
			});
		}
		return queriesTree;
	}
	
	/**
	 * Panel with attribute names and values entering components for 
	 * currently selected query. 
	 * 
	 * @return instance of details panel.
	 */
	private JPanel getDetailsPanel() {
		if (detailsPanel == null) {
			GridBagConstraints boxConstraints = new GridBagConstraints();
			boxConstraints.gridx = 1;
			boxConstraints.fill = GridBagConstraints.BOTH;
			boxConstraints.weightx = 1;
			boxConstraints.weighty = 1;
			boxConstraints.gridy = 100;
			//
			GridBagConstraints queryDescriptionConstraints = new GridBagConstraints();
			queryDescriptionConstraints.gridx = 0;
			queryDescriptionConstraints.gridy = 1;
			queryDescriptionConstraints.gridwidth = 2;
			queryDescriptionConstraints.gridheight = 1;
			queryDescriptionConstraints.fill = GridBagConstraints.HORIZONTAL;
			queryDescriptionConstraints.anchor = GridBagConstraints.WEST;
			queryDescriptionConstraints.weightx = 1;
			queryDescriptionConstraints.insets = new Insets(0, 5, 5, 5);
			//
			GridBagConstraints groupLabelConstraints = new GridBagConstraints();
			groupLabelConstraints.gridx = 0;
			groupLabelConstraints.gridy = 0;
			groupLabelConstraints.gridwidth = 2;
			groupLabelConstraints.gridheight = 1;
			groupLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			groupLabelConstraints.anchor = GridBagConstraints.WEST;
			groupLabelConstraints.weightx = 1;
			groupLabelConstraints.insets = new Insets(5, 5, 0, 5);
			//
			groupLabel = new JLabel();
			groupLabel.setText("");
			//
			queryDescriptionLabel = new JLabel();
			queryDescriptionLabel.setText("");
			queryDescriptionLabel.setFont(
				queryDescriptionLabel.getFont().deriveFont(Font.BOLD));
			//
			detailsPanel = new JPanel();
			detailsPanel.setLayout(new GridBagLayout());
			//
			detailsPanel.add(groupLabel, groupLabelConstraints);
			detailsPanel.add(queryDescriptionLabel, queryDescriptionConstraints);
			detailsPanel.add(getBoxComponent(), boxConstraints);
			//
			detPanelLastVerticalIndex = queryDescriptionConstraints.gridy;
		}
		return detailsPanel;
	}
	
	/**
	 * The special cell inside details panel that extends to whole area left
	 * below components.
	 * 
	 * @return instance of stretchable area that inserts all empty space 
	 * between last component and south edge of dialog. 
	 */
	private Box getBoxComponent() {
		if (boxComponent == null) {
			boxComponent = Box.createVerticalBox();
		}
		return boxComponent;
	}

	/**
	 * Panel with OK and Cancel buttons.
	 * 
	 * @return instance of buttons panel.
	 */
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			GridBagConstraints separatorConstraints = new GridBagConstraints();
			separatorConstraints.gridx = 0;
			separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
			separatorConstraints.weightx = 1;
			separatorConstraints.gridy = 0;
			//
			GridBagConstraints okConstraints = new GridBagConstraints();
			okConstraints.insets = new Insets(5, 5, 5, 5);
			okConstraints.gridy = 0;
			okConstraints.gridx = 1;
			//
			GridBagConstraints cancelConstraints = new GridBagConstraints();
			cancelConstraints.insets = new Insets(5, 5, 5, 5);
			cancelConstraints.gridy = 0;
			cancelConstraints.gridx = 2;
			//
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			buttonsPanel.add(getButtonSeparator(), separatorConstraints);
			buttonsPanel.add(getCancelButton(), cancelConstraints);
			buttonsPanel.add(getOkButton(), okConstraints);
		}
		return buttonsPanel;
	}
	
	/**
	 * Stretchable space on the left side of the buttons.
	 * 
	 * @return instance of horizontal box that fills the free space. 
	 */
	private Box getButtonSeparator() {
		if (buttonSeparator == null) {
			buttonSeparator = Box.createHorizontalBox();
		}
		return buttonSeparator;
	}

	/**
	 * OK button.
	 * 
	 * @return instance of dialog closing button that indicates positive
	 * end of dialog work.
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("OK");
			okButton.setEnabled(false);
			okButton.setPreferredSize(new Dimension(80, 25));
			okButton.setMinimumSize(new Dimension(80, 25));
			okButton.setMaximumSize(new Dimension(80, 25));
			okButton.setDefaultCapable(true);
			okButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (validateParams()) {
						getDialogResult();
						closeDialog(JOptionPane.OK_OPTION);
					}
				}
			});
		}
		return okButton;
	}

	/**
	 * Cancel button.
	 * 
	 * @return instance of dialog closing button that indicates negative
	 * end of dialog work.
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			cancelButton.setPreferredSize(new Dimension(80, 25));
			cancelButton.setMinimumSize(new Dimension(80, 25));
			cancelButton.setMaximumSize(new Dimension(80, 25));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					closeDialog();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Overall configuration of dialog. 
	 */
	private void initialize() {
		this.setSize(600, 400);
		this.setModal(true);
		this.setResizable(false);
		this.setPreferredSize(new Dimension(600, 400));
		this.setTitle("Zapytania");
		this.setContentPane(getDialogContentPane());
		this.setDefaultButton(getOkButton());
		fillTree();
	}
		
	
	/**
	 * Main container.
	 * 
	 * @return instance of panel containing fixed parts of dialog.
	 */
	private JPanel getDialogContentPane() {
		if (dialogContentPane == null) {
			GridBagConstraints buttonsPanelConstraints = new GridBagConstraints();
			buttonsPanelConstraints.gridx = 1;
			buttonsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
			buttonsPanelConstraints.gridy = 1;
			//
			GridBagConstraints detailsPanelConstraints = new GridBagConstraints();
			detailsPanelConstraints.gridx = 1;
			detailsPanelConstraints.fill = GridBagConstraints.BOTH;
			detailsPanelConstraints.weightx = 1;
			detailsPanelConstraints.weighty = 1;
			detailsPanelConstraints.gridy = 0;
			//
			GridBagConstraints treeConstraints = new GridBagConstraints();
			treeConstraints.fill = GridBagConstraints.BOTH;
			treeConstraints.gridy = 0;
			treeConstraints.weightx = 0;
			treeConstraints.weighty = 1;
			treeConstraints.gridheight = 2;
			treeConstraints.insets = new Insets(5, 5, 5, 5);
			treeConstraints.gridx = 0;
			//
			dialogContentPane = new JPanel();
			dialogContentPane.setLayout(new GridBagLayout());
			dialogContentPane.add(getTreeScrollPane(), treeConstraints);
			dialogContentPane.add(getDetailsPanel(), detailsPanelConstraints);
			dialogContentPane.add(getButtonsPanel(), buttonsPanelConstraints);
		}
		return dialogContentPane;
	}

	/**
	 * @return the icon to be used to mark nodes with non-fast pre-defined 
	 * queries.
	 */
	public static Icon getFindIcon() {
		return QueryEntry.prepareIcon();
	}

	/**
	 * @return the icon to be used to mark nodes with fast pre-defined 
	 * queries.
	 */
	public static Icon getFastFindIcon() {
		return QueryEntry.prepareFastIcon();
	}
	
	/**
	 * Setter.
	 * 
	 * <b>NOTE:</b> must be set before calling of show routine.
	 * 
	 * @param attributesHelper helper that provides attributes and their values.
	 */
	public void setAttributesHelper(AttributesHelper attributesHelper) {
		if (attributesHelper != null) {
			this.attributesHelper = attributesHelper;
		} else {
			this.attributesHelper = null;
		}
	}

	/**
	 * Current map.
	 * 
	 * @param mapId map whose datas are currently presented.
	 */
	public void setMapId(int mapId) {
		parameters.putMapId(mapId);
	}

	/**
	 * Current user.
	 * 
	 * @param userId identifier of the current user.
	 */
	public void setUserId(int userId) {
		parameters.putUserId(userId);
	}

	/**
	 * Getter.
	 * 
	 * @return helper used for getting of the attributes and their values. 
	 */
	public AttributesHelper getAttributesHelper() {
		return attributesHelper;
	}

	/**
	 * Fill tree with data from query document. 
	 */
	protected void fillTree() {
		try {
			DefaultTreeModel treeModel = new DefaultTreeModel(null);
			queriesTree.setModel(treeModel);

			Document document = getQueryDocument();
			QueryDocument queriesDocument = new QueryDocument(document, rights); 
			treeModel.setRoot(queriesDocument.getRoot());
		} catch (Exception e) {
			log.log(Level.SEVERE,
				"Błąd podczas cztania pliku zapytań!\n" +
					"Należy sprawdzić poprawność pliku na serwerze.",
				e);
		}
	}

	/**
	 * Verifies correctness of user declared values of parameters.
	 * 
	 * @return true if values of parameters are valid, false otherwise.
	 * @see #validateComboBoxComponent(JComboBox)
	 */
	protected boolean validateParams() {
		boolean result = true;
		//
		for (Iterator<QueryParam> keysIterator = flexibleComponents.keySet().iterator();
			 keysIterator.hasNext();) {
			QueryParam key = keysIterator.next();
			ParameterEntry parameterEntry = flexibleComponents.get(key);
			//
			if (!(parameterEntry.getEditor() instanceof JComboBox)) {
				continue;
			}
			JComboBox comboBox = (JComboBox)parameterEntry.getEditor();
			if (!validateComboBoxComponent(comboBox)) {
				result = false;
				JOptionPane.showMessageDialog(this,
					"Nie wybrano poprawnej wartości ze słownika dla parametru: '"
					+ parameterEntry.getParameter().getDescription() + "'",
					this.getTitle(),
					JOptionPane.WARNING_MESSAGE);
				comboBox.requestFocus();
				break;
			}
		}	// for
		return result; 
	}

	/**
	 * Verifies whether JComboBox contains valid result.
	 * 
	 * @param comboBox component that shall be checked.
	 * @return true if the component isn't enabled and editable, or an entry
	 * from dictionary is selected, false otherwise.
	 */
	private boolean validateComboBoxComponent(JComboBox comboBox) {
		boolean result = true;
		//
		if (comboBox.isEnabled() && comboBox.isEditable()) {
			Object selectedItem = comboBox.getSelectedItem();
			result = selectedItem != null && 
					 selectedItem instanceof DictionaryEntry;
		}
		return result;
	}

	/**
	 * Getter for result of the query creation. 
	 *
	 * @return the real query server procedure call with parameters set by user.
	 */
	public String getDialogResult() {
		if (dialogResult == null ) {
			QueryEntry queryEntry = getSelectedQueryEntry();
			if (queryEntry != null && !queryEntry.isIntegra()) {
				dialogResult = prepareQuery(queryEntry);
			}
		}
		return dialogResult;
	}

	/**
	 * Getter for the filter of an Integra query. 
	 *
	 * @return the filter built from parameters set by user.
	 */
	public SortedMap<String, String> getDialogResultFilter() {
		if (dialogResultFilter == null ) {
			QueryEntry queryEntry = getSelectedQueryEntry();
			if (queryEntry != null && queryEntry.isIntegra()) {
				prepareQueryMetadataFilter(queryEntry);
			}
		}
		return dialogResultFilter;
	}

	
	/**
	 * Getter for the metadata of an Integra query. 
	 *
	 * @return the function and record metadata of the selected query.
	 */
	public List<SortedMap<String, String>> getDialogResultMetadata() {
		if (dialogResultMetadata == null ) {
			QueryEntry queryEntry = getSelectedQueryEntry();
			if (queryEntry != null && queryEntry.isIntegra()) {
				prepareQueryMetadataFilter(queryEntry);
			}
		}
		return dialogResultMetadata;
	}
	
	/**
	 * @return the QueryEntry instance that is associated with currently 
	 * selected node in view or <b>null</b> when:
	 * 
	 *  - no node is selected,
	 *  - currently selected node isn't associated with QueryEntry instance.
	 */
	private QueryEntry getSelectedQueryEntry() {
		QueryEntry result = null;
		//
		TreePath selectionPath = queriesTree.getSelectionPath();
		if (selectionPath != null) {
			Object element = selectionPath.getLastPathComponent();
			if (element instanceof QueryEntry) {
				result = (QueryEntry)element;
			}
		}
		return result;
	}

	/**
	 * Prepares query server procedure call.
	 * 
	 * @param queryEntry query object that provides the base string and 
	 * whose instances are bound with whole query and thus with UI components.
	 * @return query with both main and customized parameters resides such as
	 * map ID, user ID, etc. 
	 */
	protected String prepareQuery(QueryEntry queryEntry) {
		String queryTemplate = resolveConditions(queryEntry);
		//
		for (int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam queryParam = 
				queryEntry.getParams().get(index);
			ParameterEntry parameterEntry = flexibleComponents.get(queryParam);
			if (parameterEntry != null) {
				queryTemplate = queryTemplate.replace(
						parameterEntry.getPattern(index), 
						parameterEntry.getValue().toString());
			}
		}
		queryTemplate = parameters.fillQuery(queryTemplate);
		//
		return queryTemplate;
	}

	/**
	 * Prepares metadata and the filter with values of filled parameters,
	 * usable for creating proper FUNCTION/FILTER command returned to caller.
	 * 
	 * @param queryEntry the query whose result we search.
	 */
	private void prepareQueryMetadataFilter(QueryEntry queryEntry) {
		prepareQueryMetadata(queryEntry);
		dialogResultFilter = new TreeMap<String, String>();
		//
		if (queryEntry.getRecord() != null) {
			dialogResultFilter.put("RECORD", queryEntry.getRecord());
		}
		//
		for (int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam queryParam = 
				queryEntry.getParams().get(index);
			ParameterEntry parameterEntry = flexibleComponents.get(queryParam);
			if (parameterEntry != null) {
				Object value = parameterEntry.getValue(); 
				if (value instanceof Number) {
					Number valueNumber = (Number)value;
					if (valueNumber.intValue() != 0) {
						dialogResultFilter.put(queryParam.getAttribute(), 
								   valueNumber.toString());
					}
				} else {
					if (value != null) {
						String valueText = value.toString().trim();
						if (!valueText.equals("")) {
							dialogResultFilter.put(queryParam.getAttribute(), 
								       valueText);
						}
					}
				}
			}
		}
	}

	/**
	 * Prepares useful metadata including:
	 * <ul>
	 * <li> the name of function that shall be used to query database.
	 * <li> the preferable object type returned in each result row.
	 * <li> optional list of attributes returned in each result row.
	 * </ul> 
	 * 
	 * @param queryEntry the query whose result we search.
	 */
	private void prepareQueryMetadata(QueryEntry queryEntry) {
		dialogResultMetadata = new ArrayList<SortedMap<String, String>>();
		//
		SortedMap<String, String> functionRecord = new TreeMap<String, String>();
		functionRecord.put("FUNCTION", queryEntry.getQuery());
		dialogResultMetadata.add(functionRecord);
		//
		SortedMap<String, String> queryRecord = new TreeMap<String, String>();
		if (queryEntry.getObjectType() != null) {
			queryRecord.put("RECORD", queryEntry.getObjectType());
		}
		List<String> columns = queryEntry.getIntegraRequiredColumns();
		for (int index = 0; index < columns.size(); index++) {
			queryRecord.put(columns.get(index), "");
		}
		dialogResultMetadata.add(queryRecord);
	}
	
	/**
	 * Replace in input query string conditions resolved with currently set
	 * parameter values. 
	 * 
	 * @param queryEntry source of the query template and its parameters. 
	 * @return input when no condition is present or string with conditions
	 * resolved by filling with values of parameters otherwise.
	 * 
	 * @see ConditionsResolver#getResolvedTemplate()
	 */
	protected String resolveConditions(QueryEntry queryEntry) {
		List<Object> enteredParameters = new ArrayList<Object>();
		String queryTemplate = queryEntry.getQuery();
		for (int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam queryParam = 
				queryEntry.getParams().get(index);
			ParameterEntry parameterEntry = flexibleComponents.get(queryParam);
			enteredParameters.add(parameterEntry != null ? parameterEntry.getValue() : null);
		}
		ConditionsResolver conditionsResolver = 
			new ConditionsResolver(queryTemplate, enteredParameters);
		queryTemplate = conditionsResolver.getResolvedTemplate();
		return queryTemplate;
	}

	/**
	 * Removes from panel all editing components and prepares it for new 
	 * layout.
	 */
	protected void clearPanel() {
		for (Iterator<QueryParam> iterator = flexibleComponents.keySet().iterator(); 
			 iterator.hasNext();) {
			ParameterEntry parameterEntry = 
				flexibleComponents.get(iterator.next());
			detailsPanel.remove(parameterEntry.getEditor());
			detailsPanel.remove(parameterEntry.getLabel());
		}
		flexibleComponents.clear();
		detailsPanel.invalidate();
		detailsPanel.repaint();
	}
	
	/**
	 * This method will be called when user moves between nodes. 
	 * 
	 * @param e wrapper for selected, deselected and currently focused
	 * tree node.
	 * @see #prepareGroupPanel(GroupEntry)
	 * @see #prepareQueryPanel(QueryEntry)
	 */
	protected void switchQuery(TreeSelectionEvent e) {
		TreePath selectedTreePath = e.getNewLeadSelectionPath();
		Object selectedNode = null;
		if (selectedTreePath != null) {
			selectedNode = selectedTreePath.getLastPathComponent();
		}
		clearPanel();
		if (selectedNode instanceof GroupEntry) {
			okButton.setEnabled(false);
			prepareGroupPanel((GroupEntry)selectedNode);
		} else if (selectedNode instanceof QueryEntry) {
			prepareQueryPanel((QueryEntry)selectedNode);
			checkOKState();
		}
	}
	
	/**
	 * Refreshes panel with group description.
	 * 
	 * @param groupEntry selected group.
	 * @see #prepareQueryPanel(QueryEntry)
	 */
	protected void prepareGroupPanel(GroupEntry groupEntry) {
		groupLabel.setText(groupEntry.getName());
		queryDescriptionLabel.setText(groupEntry.getDescription());
	}

	/**
	 * Create query editing panel.
	 *
	 * @param queryEntry query for which panel is prepared.
	 */
	protected void prepareQueryPanel(QueryEntry queryEntry) {
		String parentText = ""; 
		if (queryEntry.getParent() != null && 
			queryEntry.getParent() instanceof GroupEntry) {
				GroupEntry parent = (GroupEntry)queryEntry.getParent();
				parentText = parent.getName();
			}
		//
		groupLabel.setText(parentText);
		queryDescriptionLabel.setText(queryEntry.getName());	
		//
		for (int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam parameter = 
				queryEntry.getParams().get(index);
			//
			GridBagConstraints labelConstraints = 
				createGridBagConstraints(0, index, true);
			JLabel label = createLabelComponent(parameter);
			//
			GridBagConstraints editorConstraints = 
				createGridBagConstraints(1, index, false);
			JComponent editor = createEditComponent(queryEntry.isIntegra(), parameter);
			//
			if (labelConstraints != null && label != null &&
				editorConstraints != null && editor != null) {
				detailsPanel.add(label, labelConstraints);
				detailsPanel.add(editor, editorConstraints);
				//
				ParameterEntry parameterEntry = 
					new ParameterEntry(parameter, editor, label);
				flexibleComponents.put(parameter, parameterEntry);
			}
		}
		detailsPanel.revalidate();
		detailsPanel.repaint();
	}
	
	
	/**
	 * Prepare non-default grid constraints for default called GridBagLayout 
	 * panel in DetailsPanel.
	 * 
	 * @param columnIndex horizontal position of component.
	 * @param verticalIndex vertical position of component.
	 * @param isLabel marks component as label that must have different
	 * behavior (and thus different setup) than editor component.
	 * @return non-default grid constraints for component.
	 */
	protected GridBagConstraints createGridBagConstraints(
		int columnIndex, int verticalIndex, boolean isLabel) {
		//
		GridBagConstraints result = new GridBagConstraints();
		result.gridx = columnIndex;
		result.gridy = detPanelLastVerticalIndex + 1 + verticalIndex;
		result.anchor = GridBagConstraints.WEST;
		result.insets = new Insets(5, 5, 5, 5);
		if (!isLabel) {
			result.fill = GridBagConstraints.HORIZONTAL;
			result.weightx = 1;
		}
		return result;
	}

	/**
	 * Prepare non-default text component for displaying label of 
	 * parameter.
	 *  
	 * @param parameter the parameter that we'll edit.
	 * @return component that displays parameter name.
	 */
	protected JLabel createLabelComponent(QueryParam parameter) {
		return new JLabel(parameter.getDescription());
	}

	/**
	 * Prepare non-default editor component for editing of attribute value. 
	 * @return component that shall be placed in details panel.
	 * @param integra true when we are to create component for integrated
	 * query, false for query to SQL database.
	 */
	protected JComponent createEditComponent(boolean integra, QueryParam parameter) {
		if (!integra) {
			return createEditComponentSQL(parameter);
		} else {
			return createEditComponentIntegra(parameter);
		}
	}

	/**
	 * Prepare non-default editor component for editing of attribute value
	 * for SQL queries.
	 * 
	 * @param parameter the current parameter.
	 * @return component that shall be placed in details panel.
	 */
	private JComponent createEditComponentSQL(QueryParam parameter) {
		JComponent result = null;
		//
		Attribute attribute = null;
		byte type = -1;
		if (parameter.getSpecAttribute() == null) {
			attribute = attributesHelper.getAttribute(
					parameter.getGroupCode(), parameter.getAttribute());
		}
		if (attribute != null) {
			type = attribute.getType();
		} else if (parameter.getGroupCode().equals(ALL_DICTIONARIES)) {
			type = 4;
		}
		//
		if (parameter.getSpecAttribute() != null) {
			String specAttribute = parameter.getSpecAttribute();
			if (specAttribute.equals("$CODES")) {
				List<DictionaryEntry> dictionary =
					attributesHelper.getGroupCodes(parameter.getGroupCode()); 
				if (dictionary != null) {
					dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
					DictionaryComboBoxModel comboBoxModel =
						new DictionaryComboBoxModel(dictionary);
					result = new SearchableComboBox(comboBoxModel);
				}
			} else if (specAttribute.equals("$SUBJECTS")) {
				// applies to SQL only
				List<String> subjects = 
					attributesHelper.getSubjects();
				JComboBox comboBox = new JComboBox();
				comboBox.addItem("");
				for (int index = 0; subjects != null && index < subjects.size(); index++) {
					comboBox.addItem(subjects.get(index));
				}
				result = comboBox; 
			} else if (specAttribute.equals("$KLU")) {
				JComboBox comboBox = new JComboBox();
				comboBox.addItem("");
				comboBox.addItem("Ł");
				comboBox.addItem("R");
				comboBox.addItem("Ps");
				comboBox.addItem("Ls");
				comboBox.addItem("Ws");
				result = comboBox;
			}
		} else {
			if (type == 0) {
				result = new JTextField();
			} else if (type == 1) {
				result = new RegexVerifiedTextField(NUMBER_TEXT_PATTERN);
			} else if (type == 3) {
				result = new JTextField();
			} else if (type == 2) {
				MaskFormatter maskFormatter = null;
				try {
					maskFormatter = new MaskFormatter(DATE_TEXT_PATTERN);
				} catch (ParseException pe) {
				}
				result = new JFormattedTextField(maskFormatter);
			} else if (type == 4) {
				if (!parameter.getGroupCode().equals(ALL_DICTIONARIES)) {
					result = new SearchableComboBox(0);
					//
					if (attribute.getText().equals(ATTR_NAME_ARKUSZ_EWIDENCYJNY)) {
						specialArkuszEwidencyjnyComboBox = (JComboBox)result;
						specialArkuszEwidencyjnyComboBox.setEditable(false);
						specialArkuszEwidencyjnyAttribute = attribute;
					} else {
						// load data in separate thread
						ComboBoxLoaderThread comboBoxLoaderThread = 
							new ComboBoxLoaderThread(
									(JComboBox)result, attribute, attributesHelper);
						comboBoxLoaderThread.start();
						//
						if (attribute.getText().equals(ATTR_NAME_OBREB)) {
							((JComboBox)result).addActionListener(new ActionListener() {
									public void actionPerformed(ActionEvent e) {
										obrebActionPerformed(e);
									}
								});
						}	
					}
				} else {
					List<DictionaryEntry> dictionary =
						attributesHelper.getAttributeValues(parameter.getAttribute()); 
					if (dictionary != null) {
						dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
						DictionaryComboBoxModel comboBoxModel =
							new DictionaryComboBoxModel(dictionary);
						result = new SearchableComboBox(comboBoxModel);
					}
				}
			} else {
				result = new JLabel("Nieznany atrybut '" + parameter.getAttribute() +
					"'");
				result.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			}
		}
		updateOKState(result, attribute != null ? attribute.getText() : null);
		return result;
	}

	
	/**
	 * Prepare non-default editor component for editing of attribute value
	 * for Integra queries.
	 * 
	 * @param parameter the current parameter.
	 * @return component that shall be placed in details panel.
	 */
	private JComponent createEditComponentIntegra(QueryParam parameter) {
		JComponent result = null;
		//
		byte type = parameter.getType();
		if (parameter.getSpecAttribute() != null) {
			String specAttribute = parameter.getSpecAttribute();
			if (specAttribute.equals("$NAZWA")) {
				List<String> subjects = 
					attributesHelper.getSubjects();
				JComboBox comboBox = new JComboBox();
				comboBox.addItem("");
				for (int index = 0; subjects != null && index < subjects.size(); index++) {
					comboBox.addItem(subjects.get(index));
				}
				result = comboBox; 
			}
		} else {
			if (type == 0) {
				result = new JTextField();
			} else if (type == 1) {
				result = new RegexVerifiedTextField(NUMBER_TEXT_PATTERN);
			} else if (type == 3) {
				result = new JTextField();
			} else if (type == 2) {
				MaskFormatter maskFormatter = null;
				try {
					maskFormatter = new MaskFormatter(DATE_TEXT_PATTERN);
				} catch (ParseException pe) {
				}
				result = new JFormattedTextField(maskFormatter);
			} else if (type == 4) {
				List<DictionaryEntry> dictionary =
					attributesHelper.getDictionary(parameter.getFunction()); 
				if (dictionary != null) {
					dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
					DictionaryComboBoxModel comboBoxModel =
						new DictionaryComboBoxModel(dictionary);
					result = new JComboBox(comboBoxModel);
				}
			} else {
				result = null; 
			}
		}
		updateOKState(result, null);
		return result;
	}

	
	private void updateOKState(JComponent editComponent, String actionCommand) {
		if (editComponent instanceof JTextComponent) {
			((JTextComponent)editComponent).getDocument().addDocumentListener(
				new DocumentListener() {
					public void changedUpdate(DocumentEvent e) {
						checkOKState();
					}
					public void insertUpdate(DocumentEvent e) {
						checkOKState();
					}
					public void removeUpdate(DocumentEvent e) {
						checkOKState();
					}
				}			
			);
		} else if (editComponent instanceof JComboBox) {
			((JComboBox)editComponent).setMaximumRowCount(16);
			if (actionCommand != null) {
				((JComboBox)editComponent).setActionCommand(actionCommand);
			}
			((JComboBox)editComponent).addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						checkOKState();
					}
				}
			);
		}
	}

	
	protected void obrebActionPerformed(ActionEvent e) {
		if (specialArkuszEwidencyjnyComboBox != null
				&& ((JComboBox)e.getSource()).getSelectedItem() instanceof DictionaryEntry) {
			JComboBox obrebComboBox = (JComboBox)e.getSource();
			DictionaryEntry selectedItem = 
				(DictionaryEntry)obrebComboBox.getSelectedItem(); 
			ComboBoxLoaderThread comboBoxLoaderThread = 
				new ComboBoxLoaderThread(
						specialArkuszEwidencyjnyComboBox, 
						specialArkuszEwidencyjnyAttribute,
						selectedItem.getText(),
						attributesHelper);
			comboBoxLoaderThread.start();
		}
	}


	private void checkOKState() {
		List<Integer> requiredOrList = null;
		QueryEntry selectedQuery = getSelectedQueryEntry();
		if (selectedQuery !=null) {
			requiredOrList = selectedQuery.getRequiredOr(); 
		}
		//
		boolean okOn = checkFilling();
		boolean orFlags = checkOrFlags(requiredOrList);
		okButton.setEnabled(orFlags && okOn);
	}


	private boolean checkFilling() {
		boolean result = false;
		//
		for (Iterator<QueryParam> keysIterator = flexibleComponents.keySet().iterator();
			 keysIterator.hasNext();) {
			QueryParam key = keysIterator.next();
			ParameterEntry parameterEntry = flexibleComponents.get(key);
			Object value = parameterEntry.getValue();
			//
			if (!result) {
				if (value instanceof String) {
					String textValue = (String)value;
					result = !textValue.equals("") && !textValue.equals("%");
				} else if (value instanceof Integer) {
					Integer numberValue = (Integer)value;
					result = numberValue.intValue() != 0; 
				}
				if (result) {
					break;
				}
			}
		}
		return result;
	}

	private boolean checkOrFlags(List<Integer> requiredOrList) {
		boolean result = requiredOrList == null || requiredOrList.size() == 0;
		//
		for (Iterator<QueryParam> keysIterator = flexibleComponents.keySet().iterator();
			 keysIterator.hasNext();) {
			QueryParam key = keysIterator.next();
			int number = key.getNumber();
			ParameterEntry parameterEntry = flexibleComponents.get(key);
			Object value = parameterEntry.getValue();
			if (Toolkit.isIn(new Integer(number), requiredOrList) != null) {
				if (!result) {
					if (value instanceof String) {
						String textValue = (String)value;
						result = !textValue.equals("") && !textValue.equals("%");
					} else if (value instanceof Integer) {
						Integer numberValue = (Integer)value;
						result = numberValue.intValue() != 0; 
					}
				}
			}
			if (result) {
				break;
			}
		}
		return result;
	}
	
	public static Document getQueryDocument() throws SAXException, IOException {
		InputStream inputStream = QueryDialog.class.getResourceAsStream("res/queries.xml");
		return Toolkit.streamToDocument(inputStream);
	}
	
	/**
	 * Helper thread that loads attribute values in separate lane.  
	 */
	public static class ComboBoxLoaderThread extends Thread {

		/**
		 * Cache for loaded dictionaries, keyed by dictionary definition id,
		 * so that repeated loading of the same attribute is avoided.
		 */
		private static Map<Integer, DefaultComboBoxModel> dictionariesCache =
			Collections.synchronizedMap(new HashMap<Integer, DefaultComboBoxModel>());

		/**
		 * Allows external classes to clear dictionary cache. 
		 */
		public static void clearDictionaryCache() {
			if (dictionariesCache != null) {
				dictionariesCache.clear();
			}
		}
		
		/**
		 * Component to fill with data.
		 */
		private JComboBox comboBox;
		
		/**
		 * Attribute whose dictionary is loaded.
		 */
		private Attribute attribute;
		
		/**
		 * Helper that allows to download dictionary.
		 */
		private AttributesHelper attributesHelper;

		/**
		 * Additional filter on texts of dictionary entries.
		 */
		private String auxFilter = null;
		
		/*
		 * Constructor.
		 *
		 * @param comboBox component to fill with data. 
		 * @param attribute attribute whose dictionary is loaded.
		 * @param attributesHelper helper that allows to download dictionary.
		 */
		public ComboBoxLoaderThread(JComboBox comboBox, Attribute attribute, 
				AttributesHelper attributesHelper) {
			this(comboBox, attribute, null, attributesHelper);
		}

		/**
		 * Constructor.
		 *
		 * @param comboBox component to fill with data. 
		 * @param attribute attribute whose dictionary is loaded.
		 * @param auxFilter additional filter on texts of dictionary entries.
		 * @param attributesHelper helper that allows to download
		 * dictionary.
		 */
		public ComboBoxLoaderThread(JComboBox comboBox, Attribute attribute,
			String auxFilter, AttributesHelper attributesHelper) {
			super("ComboBox loader thread for attribute '" + 
				attribute.getName() + "'");
			this.comboBox = comboBox;
			this.attribute = attribute;
			this.auxFilter = auxFilter;
			this.attributesHelper = attributesHelper;
		}

		/*
		 * Load data, update model and swap it with existing one.
		 */
		public void run() {
			DefaultComboBoxModel comboBoxModel = null;
			Integer key = new Integer(attribute.getDictionaryDefId());
			//
			if (comboBox != null) {
				comboBox.setEnabled(false);
				comboBox.setToolTipText("Trwa ładowanie danych...");
				comboBox.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			//
			if (dictionariesCache.containsKey(key) && auxFilter == null) {
				comboBoxModel = dictionariesCache.get(key);
			} else {
				List<DictionaryEntry> dictionary =
					attributesHelper.getAttributeValues(attribute);
				if (dictionary != null) {
					for (int index = dictionary.size() - 1; 
						 auxFilter != null && index >= 0; index--) {
						DictionaryEntry de = dictionary.get(index);
						if (de.getText().indexOf(auxFilter) == -1) {
							dictionary.remove(index);
						}
					}
					dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
					comboBoxModel = new DictionaryComboBoxModel(dictionary);
					dictionariesCache.put(key, comboBoxModel);
				}
			}
			//
			if (comboBoxModel != null) {
				final DefaultComboBoxModel loadedModel = comboBoxModel;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						comboBox.setModel(loadedModel);
						comboBox.setCursor(Cursor.getDefaultCursor());
						comboBox.setToolTipText(null);
						comboBox.setEnabled(true);
						comboBox.setEditable(loadedModel.getSize() > 1);
					}
				});
			}
		}
	}
	
	/**
	 * Wrapper for controls on parameter panel. 
	 */
	protected static class ParameterEntry {
		
		/**
		 * Parameter presented with these controls.
		 */
		private QueryParam parameter;
		
		/**
		 * Editing component. 
		 */
		private JComponent editor;
		
		/**
		 * Descriptive label. 
		 */
		private JLabel label;
		
		/**
		 * Constructor.
		 * 
		 * @param parameter parameter presented with these controls.
		 * @param editor editing component.
		 * @param label descriptive label.
		 */
		public ParameterEntry(QueryParam parameter, JComponent editor, JLabel label) {
			this.parameter = parameter;
			this.editor = editor;
			this.label = label;
		}
		
		public Object getValue() {
			Object result = null;
			if (editor instanceof JFormattedTextField) {
				Object value = ((JFormattedTextField)editor).getValue();
				result = value != null ? value.toString() : "";
			} else if (editor instanceof JTextField) {
				String textResult = ((JTextField)editor).getText();
				textResult = textResult.replace('*', '%');
				textResult = textResult.replace('?', '_');
				result = replaceApostrophe(textResult);
			} else if (editor instanceof JComboBox) {
				Object selectedItem = ((JComboBox)editor).getSelectedItem();
				if (selectedItem != null && selectedItem instanceof DictionaryEntry) {
					result = new Integer(((DictionaryEntry)selectedItem).getId());
				} else if (selectedItem != null && parameter.getSpecAttribute() != null) {
					result = replaceApostrophe(selectedItem.toString());
				} else {
					result = new Integer(0); 
				}  
			}
			return result;
		}

		private String replaceApostrophe(String s) {
			StringBuilder result = new StringBuilder();

			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) == '\'' || s.charAt(i) == '\\') {
					result.append("\\");
				}
				result.append(s.charAt(i));
			}

			return result.toString();
		}
		
		public QueryParam getParameter() {
			return parameter;
		}
		
		public JComponent getEditor() {
			return editor;
		}
		
		public JLabel getLabel() {
			return label;
		}
			
		public String getPattern(int index) {
			StringBuffer result = new StringBuffer();
			result.append("${");
			result.append((index + 1));
			result.append("}");
			return result.toString();
		}
	}
	
	/**
	 * Model for combo boxes with entries from dictionaries.
	 */
	protected static class DictionaryComboBoxModel extends DefaultComboBoxModel
		implements SearchableComboBoxModel<DictionaryEntry> {

		private static final long serialVersionUID = -5256410612170193661L;

		private List<DictionaryEntry> allItems = null;
		
		public DictionaryComboBoxModel(List<DictionaryEntry> allItems) {
			super();
			//
			this.allItems = allItems;
			for (int index = 0; index < allItems.size(); index++) {
				addElement(allItems.get(index));
			}
		}

		public List<DictionaryEntry> getAllItems() {
			return allItems;
		}

		public void addSearchableElement(DictionaryEntry searchable) {
			super.addElement(searchable);
			
		}	
	}
	
}
