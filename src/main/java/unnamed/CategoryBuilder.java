package unnamed;

/**
 * Builder of Category. build() returns a new Category each time, so GameDatabase can reuse one
 * builder for all rows.
 */
public class CategoryBuilder
{
	private final Category group = new Category();

	public Category build()
	{
		Category built = new Category();
		built.id = group.id;
		built.type = group.type;
		built.name = group.name;
		built.sortId = group.sortId;
		built.status = group.status;
		built.picName = group.picName;
		return built;
	}

	public CategoryBuilder setId(int id)
	{
		group.id = id;
		return this;
	}

	public CategoryBuilder setType(int type)
	{
		group.type = type;
		return this;
	}

	public CategoryBuilder setName(String name)
	{
		group.name = name;
		return this;
	}

	public CategoryBuilder setSortId(int sortId)
	{
		group.sortId = sortId;
		return this;
	}

	public CategoryBuilder setStatus(int status)
	{
		group.status = status;
		return this;
	}

	public CategoryBuilder setPicName(String picName)
	{
		group.picName = picName;
		return this;
	}
}
