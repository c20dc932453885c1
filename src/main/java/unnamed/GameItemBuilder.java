/*
 * Collects one row's values in a private staging GameItem through chainable setters, one per
 * column, and build copies every field into a new GameItem. The staging item is never cleared, so
 * a builder reused for another row keeps any columns the new row does not set. build may be called
 * any number of times, and each call gives an independent copy.
 */
package unnamed;

/**
 * Builder of GameItem, filled column by column by GameDatabase.
 */
public class GameItemBuilder
{
	/**
	 * Only this builder sees the staging item; callers receive nothing but the copies made by
	 * build.
	 */
	private final GameItem item = new GameItem();

	/** Each call returns a new item, so the builder can be filled again for another row. */
	public GameItem build()
	{
		// Copying instead of returning item keeps later setter calls from changing items that were
		// already built.
		GameItem built = new GameItem();
		built.id = item.id;
		built.gameId = item.gameId;
		built.type = item.type;
		built.picName = item.picName;
		built.thumbnailPicName = item.thumbnailPicName;
		built.name = item.name;
		built.namePy = item.namePy;
		// The array is copied slot by slot, all 61 slots including the unused slot 0, so a later
		// setPn on this builder doesn't reach into an item already built; the strings themselves
		// are shared.
		System.arraycopy(item.p, 0, built.p, 0, item.p.length);
		built.savePic1 = item.savePic1;
		built.savePic2 = item.savePic2;
		built.saveOther1 = item.saveOther1;
		built.saveOther2 = item.saveOther2;
		return built;
	}

	public GameItemBuilder setId(int id)
	{
		// Each setter writes straight into the staging item and returns this so calls chain, for
		// example newBuilder().setId(7).setType(3).build().
		item.id = id;
		return this;
	}

	public GameItemBuilder setGameId(int gameId)
	{
		item.gameId = gameId;
		return this;
	}

	public GameItemBuilder setType(int type)
	{
		item.type = type;
		return this;
	}

	public GameItemBuilder setPicName(String picName)
	{
		// picName comes back through GameItem.getThumbUrl and getPicName, while thumbnailPicName
		// comes back through getIconUrl.
		item.picName = picName;
		return this;
	}

	public GameItemBuilder setThumbnailPicName(String thumbnailPicName)
	{
		item.thumbnailPicName = thumbnailPicName;
		return this;
	}

	public GameItemBuilder setName(String name)
	{
		item.name = name;
		return this;
	}

	public GameItemBuilder setNamePy(String namePy)
	{
		item.namePy = namePy;
		return this;
	}

	public GameItemBuilder setSavePic1(String savePic1)
	{
		// savePic1 and savePic2 come back as getDetailPicUrl and getSmallPicUrl; saveOther1 and
		// saveOther2 come back as getXsjsImagePath and getVoicePath.
		item.savePic1 = savePic1;
		return this;
	}

	public GameItemBuilder setSavePic2(String savePic2)
	{
		item.savePic2 = savePic2;
		return this;
	}

	public GameItemBuilder setSaveOther1(String saveOther1)
	{
		item.saveOther1 = saveOther1;
		return this;
	}

	public GameItemBuilder setSaveOther2(String saveOther2)
	{
		item.saveOther2 = saveOther2;
		return this;
	}

	public GameItemBuilder setP1(String value)
	{
		// setP1 writes slot 1 and no setter writes slot 0, so column numbers and array indices
		// stay equal.
		item.p[1] = value;
		return this;
	}

	public GameItemBuilder setP2(String value)
	{
		item.p[2] = value;
		return this;
	}

	public GameItemBuilder setP3(String value)
	{
		item.p[3] = value;
		return this;
	}

	public GameItemBuilder setP4(String value)
	{
		item.p[4] = value;
		return this;
	}

	public GameItemBuilder setP5(String value)
	{
		item.p[5] = value;
		return this;
	}

	public GameItemBuilder setP6(String value)
	{
		item.p[6] = value;
		return this;
	}

	public GameItemBuilder setP7(String value)
	{
		item.p[7] = value;
		return this;
	}

	public GameItemBuilder setP8(String value)
	{
		item.p[8] = value;
		return this;
	}

	public GameItemBuilder setP9(String value)
	{
		// Passing null is allowed and makes GameItem.getP return "" for that column.
		item.p[9] = value;
		return this;
	}

	public GameItemBuilder setP10(String value)
	{
		item.p[10] = value;
		return this;
	}

	public GameItemBuilder setP11(String value)
	{
		item.p[11] = value;
		return this;
	}

	public GameItemBuilder setP12(String value)
	{
		item.p[12] = value;
		return this;
	}

	public GameItemBuilder setP13(String value)
	{
		item.p[13] = value;
		return this;
	}

	public GameItemBuilder setP14(String value)
	{
		item.p[14] = value;
		return this;
	}

	public GameItemBuilder setP15(String value)
	{
		item.p[15] = value;
		return this;
	}

	public GameItemBuilder setP16(String value)
	{
		item.p[16] = value;
		return this;
	}

	public GameItemBuilder setP17(String value)
	{
		item.p[17] = value;
		return this;
	}

	public GameItemBuilder setP18(String value)
	{
		item.p[18] = value;
		return this;
	}

	public GameItemBuilder setP19(String value)
	{
		item.p[19] = value;
		return this;
	}

	public GameItemBuilder setP20(String value)
	{
		item.p[20] = value;
		return this;
	}

	public GameItemBuilder setP21(String value)
	{
		item.p[21] = value;
		return this;
	}

	public GameItemBuilder setP22(String value)
	{
		item.p[22] = value;
		return this;
	}

	public GameItemBuilder setP23(String value)
	{
		item.p[23] = value;
		return this;
	}

	public GameItemBuilder setP24(String value)
	{
		item.p[24] = value;
		return this;
	}

	public GameItemBuilder setP25(String value)
	{
		item.p[25] = value;
		return this;
	}

	public GameItemBuilder setP26(String value)
	{
		item.p[26] = value;
		return this;
	}

	public GameItemBuilder setP27(String value)
	{
		item.p[27] = value;
		return this;
	}

	public GameItemBuilder setP28(String value)
	{
		item.p[28] = value;
		return this;
	}

	public GameItemBuilder setP29(String value)
	{
		item.p[29] = value;
		return this;
	}

	public GameItemBuilder setP30(String value)
	{
		// A numeric string in p30 becomes GameItem.getSubType, so "5" gives 5; any other text
		// gives 0.
		item.p[30] = value;
		return this;
	}

	public GameItemBuilder setP31(String value)
	{
		item.p[31] = value;
		return this;
	}

	public GameItemBuilder setP32(String value)
	{
		item.p[32] = value;
		return this;
	}

	public GameItemBuilder setP33(String value)
	{
		item.p[33] = value;
		return this;
	}

	public GameItemBuilder setP34(String value)
	{
		item.p[34] = value;
		return this;
	}

	public GameItemBuilder setP35(String value)
	{
		item.p[35] = value;
		return this;
	}

	public GameItemBuilder setP36(String value)
	{
		item.p[36] = value;
		return this;
	}

	public GameItemBuilder setP37(String value)
	{
		item.p[37] = value;
		return this;
	}

	public GameItemBuilder setP38(String value)
	{
		item.p[38] = value;
		return this;
	}

	public GameItemBuilder setP39(String value)
	{
		item.p[39] = value;
		return this;
	}

	public GameItemBuilder setP40(String value)
	{
		item.p[40] = value;
		return this;
	}

	public GameItemBuilder setP41(String value)
	{
		item.p[41] = value;
		return this;
	}

	public GameItemBuilder setP42(String value)
	{
		item.p[42] = value;
		return this;
	}

	public GameItemBuilder setP43(String value)
	{
		item.p[43] = value;
		return this;
	}

	public GameItemBuilder setP44(String value)
	{
		item.p[44] = value;
		return this;
	}

	public GameItemBuilder setP45(String value)
	{
		// p45 to p55 are the card compare columns read by getMaxLevelHp to getTotalStat. p56 to
		// p60 have no named getter and are read only through getP.
		item.p[45] = value;
		return this;
	}

	public GameItemBuilder setP46(String value)
	{
		item.p[46] = value;
		return this;
	}

	public GameItemBuilder setP47(String value)
	{
		item.p[47] = value;
		return this;
	}

	public GameItemBuilder setP48(String value)
	{
		item.p[48] = value;
		return this;
	}

	public GameItemBuilder setP49(String value)
	{
		item.p[49] = value;
		return this;
	}

	public GameItemBuilder setP50(String value)
	{
		item.p[50] = value;
		return this;
	}

	public GameItemBuilder setP51(String value)
	{
		item.p[51] = value;
		return this;
	}

	public GameItemBuilder setP52(String value)
	{
		item.p[52] = value;
		return this;
	}

	public GameItemBuilder setP53(String value)
	{
		item.p[53] = value;
		return this;
	}

	public GameItemBuilder setP54(String value)
	{
		item.p[54] = value;
		return this;
	}

	public GameItemBuilder setP55(String value)
	{
		item.p[55] = value;
		return this;
	}

	public GameItemBuilder setP56(String value)
	{
		item.p[56] = value;
		return this;
	}

	public GameItemBuilder setP57(String value)
	{
		item.p[57] = value;
		return this;
	}

	public GameItemBuilder setP58(String value)
	{
		item.p[58] = value;
		return this;
	}

	public GameItemBuilder setP59(String value)
	{
		item.p[59] = value;
		return this;
	}

	public GameItemBuilder setP60(String value)
	{
		// Slot 60 is the last index of the 61-slot array.
		item.p[60] = value;
		return this;
	}
}
