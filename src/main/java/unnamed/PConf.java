package unnamed;

/**
 * One row of t_gamedb_p_conf: a named configuration value of a given type.
 */
public class PConf
{
	int id;
	int type;
	int index;
	String name;
	String value;

	public static PConfBuilder newBuilder()
	{
		return new PConfBuilder();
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

	public String getValue()
	{
		return value;
	}
}
