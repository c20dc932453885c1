package unnamed;

/**
 * One row of t_gamedb_group: a named group of game items (dungeon chapters, FB tabs and so on).
 */
public class Category
{
	int id;
	int type;
	String name;
	int sortId;
	int status;
	String picName;

	public static CategoryBuilder newBuilder()
	{
		return new CategoryBuilder();
	}

	public int getId()
	{
		return id;
	}

	public int getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	public int getStatus()
	{
		return status;
	}

	public String getPicName()
	{
		return picName;
	}
}
