/*
 * Stages the fields of a PConf in one private instance and copies them into a new PConf on each
 * build.
 */
package unnamed;

/**
 * Builder of PConf, filled by GameDatabase.getPConfsByType.
 */
public class PConfBuilder
{
	private final PConf conf = new PConf();

	/** Each call returns a new PConf. */
	public PConf build()
	{
		// Copying keeps built objects apart from conf. After build, setName("b"), build, the first
		// PConf still has its old name.
		PConf built = new PConf();
		built.id = conf.id;
		built.type = conf.type;
		built.index = conf.index;
		built.name = conf.name;
		built.value = conf.value;
		return built;
	}

	public PConfBuilder setId(int id)
	{
		conf.id = id;
		return this;
	}

	public PConfBuilder setType(int type)
	{
		conf.type = type;
		return this;
	}

	public PConfBuilder setIndex(int index)
	{
		conf.index = index;
		return this;
	}

	public PConfBuilder setName(String name)
	{
		conf.name = name;
		return this;
	}

	public PConfBuilder setValue(String value)
	{
		conf.value = value;
		return this;
	}
}
