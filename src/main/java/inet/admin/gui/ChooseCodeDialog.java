package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.Group;
import inet.common.util.queryifce.GroupCodeSelectDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * ChooseCodeDialog - wybór kategorii i grupy (opcjonalnie kodu) spośród zapisanych w źródle danych,
 * z zaznaczoną na starcie podaną grupą. Okno to {@link GroupCodeSelectDialog} wypełnione
 * hierarchią kodów z <code>AdminApp.dataSource</code>.
 */
public class ChooseCodeDialog extends GroupCodeSelectDialog
{
  private static final long serialVersionUID=2870114539036528573L;

  /**
   * Wiersze okna GroupCodeSelectDialog z etykietą i listą kodów ("Warstwa:")
   */
  private static final int CODE_LABEL_ROW=4;
  private static final int CODE_COMBO_ROW=5;

  private Frame owner;
  private boolean emptyAllowed;

  /**
   * ChooseCodeDialog
   *
   * @param owner okno programu (względem niego okno jest centrowane)
   * @param title tytuł okna
   * @param groupId grupa zaznaczona na starcie (0 - brak)
   * @param showCodes true - pokazuje też listę kodów wybranej grupy
   * @param emptyAllowed true - OK bez wybranej grupy jest wynikiem OK_OPTION; false - daje CANCEL_OPTION
   */
  public ChooseCodeDialog(Frame owner, String title, int groupId, boolean showCodes, boolean emptyAllowed)
  {
    this(owner,title,new Selection(groupId),showCodes,emptyAllowed);
  }

  private ChooseCodeDialog(Frame owner, String title, Selection selection, boolean showCodes, boolean emptyAllowed)
  {
    // GroupCodeSelectDialog przyjmuje właściciela typu Dialog, a okno programu jest ramką, więc
    // okno nie ma właściciela i jest centrowane względem ramki w setLocationRelativeTo.
    super((Dialog)null,selection.helper,selection.category,selection.group,null);
    this.owner=owner;
    this.emptyAllowed=emptyAllowed;
    setTitle(title);
    if(!showCodes)
    {
      GridBagLayout layout=(GridBagLayout)getContentPane().getLayout();
      for(Component component : getContentPane().getComponents())
      {
        int row=layout.getConstraints(component).gridy;
        if(row==CODE_LABEL_ROW||row==CODE_COMBO_ROW)
          component.setVisible(false);
      }
    }
  }

  @Override
  public int showDialog(boolean wait)
  {
    int result=super.showDialog(wait);
    // kategoria bez grup daje OK bez grupy
    if(result==JOptionPane.OK_OPTION&&getSelectedGroup()==null&&!emptyAllowed)
      result=JOptionPane.CANCEL_OPTION;
    return result;
  }

  @Override
  public void setLocationRelativeTo(Component component)
  {
    super.setLocationRelativeTo(owner);
  }

  /**
   * @return wybrana grupa (po Anuluj - grupa podana na starcie)
   */
  public Group getSelectedGroup()
  {
    return getGroup();
  }

  /**
   * @return kategoria wybranej grupy
   */
  public Category getSelectedCategory()
  {
    return getCategory();
  }

  /**
   * Selection - hierarchia kodów ze źródła danych oraz grupa startowa i jej kategoria
   */
  private static class Selection
  {
    private CodeHierarchyHelper helper;
    private Group group;
    private Category category;

    private Selection(int groupId)
    {
      try
      {
        helper=AdminApp.dataSource.getDataSourceTools().getCodeHierarchyHelper();
        group=AdminApp.dataSource.getDataSourceTools().getGroup(groupId);
        if(group!=null)
          category=AdminApp.dataSource.getDataSourceTools().getCategory(group.getCategoryId());
      }
      catch(AdminAppException aae)
      {
        AdminApp.processError(aae);
        if(helper==null)
          helper=new CodeHierarchyHelper(new ArrayList<Category>(),new ArrayList<Group>(),new ArrayList<Code>());
      }
    }
  }
}
