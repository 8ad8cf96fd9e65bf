package inet.common.ctrls;

import javax.swing.ListModel;

/**
 * ItemsListModel - model listy, którego dane można zmieniać.
 * 
 *
 *
 */
public interface ItemsListModel extends ListModel, ItemsModel {
}
