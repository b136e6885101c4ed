package unnamed;

/**
 * A singly linked list ordered from highest depth to lowest. Iteration starts at first.
 */
public final class EntityList 
{
	/**
	 * Last node of the list.
	 */
	public ListNode last = null;
	/**
	 * First node of the list; iteration starts here.
	 */
	public ListNode first = null;
	
	/**
	 * Adds a node at the start of the list.
	 */
	private void pushFront(ListNode a_node)
	{
		a_node.next = first;
		first = a_node;
		if(last == null) last = a_node;
	}
	/**
	 * Adds a node at the end of the list.
	 */
	private void pushBack(ListNode a_node)
	{
		// If list is empty, add as single node.
		if(last == null)
		{
			pushFront(a_node);
			return;
		}
		
		last.next = a_node;
		a_node.next = null;
		last = a_node;
		if(first == null)first = a_node;		
	}

	public final void add(Entity a_ent)
	{
		insertSorted(new ListNode(a_ent));
	}
	
	/**
	 * Inserts a node keeping the list ordered from the highest depth to the lowest.
	 */
	public final void insertSorted(ListNode a_node)
	{
		ListNode iterator = first;
		
		if(first == null && last == null)
		{
			pushFront(a_node);
			return;
		}
		
		// Ties go in front of existing entries with equal depth, so a newer entity is painted
		// before, and therefore under, older ones of the same depth.
		if(a_node.entity.depth >= first.entity.depth)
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
	}
	
	public final void removeNode(ListNode a_node)
	{
		removeEntity(a_node.entity);
	}
	
	private void removeEntity(Entity a_entity)
	{
		// Expects a non-empty list. It removes the first node whose entity matches by identity and
		// keeps last pointing at the last node.
		ListNode iterator = first;
		
		if(iterator.entity == a_entity)
		{
			first = iterator.next;
			if(first == null) last = null;
			return;
		}
		while(iterator.next != null)
		{
			if(iterator.next.entity == a_entity)
			{
				iterator.next = iterator.next.next;
				if(iterator.next == null)last = iterator;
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
		if(first == null) return null;
		// The returned node keeps its stale next, but every insert path overwrites it.
		ListNode node = first;
		if(first == last)
		{
			first = null;
			last = null;
		}
		else
		{
			first = first.next;
			if(first.next == null)last = first;
		}
		return node;
	}

}
