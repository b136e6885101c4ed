package unnamed;

/**
 * A singly linked list ordered from highest depth to lowest. tail is the front, where iteration
 * starts, and head is the last node.
 */
public final class EntityList 
{
	/**
	 * Last node of the list.
	 */
	public ListNode head = null;
	/**
	 * First node of the list; iteration starts here.
	 */
	public ListNode tail = null;
	
	/**
	 * Adds a node at the start of the list.
	 */
	private void pushFront(ListNode a_node)
	{
		a_node.next = tail;
		tail = a_node;
		if(head == null) head = a_node;
	}
	/**
	 * Adds a node at the end of the list.
	 */
	private void pushBack(ListNode a_node)
	{
		// If list is empty, add as single node.
		if(head == null)
		{
			pushFront(a_node);
			return;
		}
		
		head.next = a_node;
		a_node.next = null;
		head = a_node;
		if(tail == null)tail = a_node;		
	}

	public final void add(Entity a_ent)
	{
		insertSorted(new ListNode(a_ent));
		return;
	}
	
	/**
	 * Inserts a node keeping the list ordered from the highest depth to the lowest.
	 */
	public final void insertSorted(ListNode a_node)
	{
		ListNode iterator = tail;
		
		if(tail == null && head == null)
		{
			pushFront(a_node);
			return;
		}
		
		// Ties go in front of existing entries with equal depth, so a newer entity is painted
		// before, and therefore under, older ones of the same depth.
		if(a_node.entity.depth >= tail.entity.depth)
		{
			pushFront(a_node);
			return;
		}
		
		while(iterator.next != null)
		{
			if(a_node.entity.depth >= iterator.next.entity.depth)
			{
				a_node.next = iterator.next;
				iterator.next = a_node;
				return;
			}
			iterator = iterator.next;
		}
		pushBack(a_node);
		return;
	}
	
	public final void removeNode(ListNode a_node)
	{
		removeEntity(a_node.entity);
		return;
	}
	
	private void removeEntity(Entity a_entity)
	{
		// Expects a non-empty list. It removes the first node whose entity matches by identity and
		// keeps head on the last node.
		ListNode iterator = tail;
		
		if(iterator.entity == a_entity)
		{
			tail = iterator.next;
			if(tail == null) head = null;
			return;
		}
		while(iterator.next != null)
		{
			if(iterator.next.entity == a_entity)
			{
				iterator.next = iterator.next.next;
				if(iterator.next == null)head = iterator;
				return;
			}
			iterator = iterator.next;
		}
		System.out.println("No se elimino el objeto");
	}
	
	/**
	 * Removes and returns the first node, or null if the list is empty.
	 */
	public final ListNode poll()
	{
		if(tail == null) return null;
		// The returned node keeps its stale next, but every insert path overwrites it.
		ListNode node = tail;
		if(tail == head)
		{
			tail = null;
			head = null;
		}
		else
		{
			tail = tail.next;
			if(tail.next == null)head = tail;
		}
		return node;
	}

}
