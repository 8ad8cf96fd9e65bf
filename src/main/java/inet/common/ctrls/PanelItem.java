package inet.common.ctrls;

/**
 * PanelItem - element listy panelu {@link ItemsPanel}.
 */
public interface PanelItem {

	/**
	 * @return	identyfikator elementu w źródle danych
	 */
	public int getId();

	/**
	 * @return	nazwa elementu (unikalna w liście)
	 */
	public String getName();

	/**
	 * @param	name	nowa nazwa elementu
	 */
	public void setName(String name);

	/**
	 * @return	stan elementu
	 */
	public ItemStatus getStatus();

	/**
	 * @param	status	nowy stan elementu
	 */
	public void setStatus(ItemStatus status);

	/**
	 * @return	true, gdy element można usunąć z listy
	 */
	public boolean canRemove();

	/**
	 * @return	true, gdy element jest kompletny i można go zapisać
	 */
	public boolean canSave();
}
