/*
 * Link in an EntityList that holds one entity and the next node.
 */
package unnamed;

public final class ListNode
{
  public ListNode next;
  public Entity entity;
  
  public ListNode(Entity a_entity)
  {
    next = null;
    entity = a_entity;
  }
}
