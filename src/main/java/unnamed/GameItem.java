/*
 * Holds one game-database row in package-private fields that GameItemBuilder writes directly.
 * Columns p1 to p60 sit in a 61-slot array indexed by column number. Every p getter goes through
 * getP, which turns an unread column into an empty string, while the named picture and name fields
 * come back as stored, so they are null when never set. The same column is exposed under several
 * names, one group per detail or compare view, so p1 is read by getElement, getKind, getTypeName
 * and getMainType alike.
 */
package unnamed;

/**
 * One row of t_gamedb_item, built by GameDatabase through GameItemBuilder. The p columns are kept
 * decoded; a column that was not read stays null.
 */
public class GameItem
{
	/**
	 * These fields have no access modifier so that GameItemBuilder, in the same package, can set
	 * them and copy them in build.
	 */
	int id;
	int gameId;
	int type;
	String picName;
	String thumbnailPicName;
	String name;
	String namePy;
	/** p[1] to p[60] hold the columns p1 to p60. */
	final String[] p = new String[61];
	String savePic1;
	String savePic2;
	String saveOther1;
	String saveOther2;

	/**
	 * Each call returns a separate builder with its own staging item, so rows built through
	 * different builders share no state.
	 */
	public static GameItemBuilder newBuilder()
	{
		return new GameItemBuilder();
	}

	/** Column pN, or "" when it was not read. */
	public String getP(int n)
	{
		// n must lie between 0 and 60, the bounds of p; no GameItemBuilder setter writes slot 0,
		// so getP(0) always yields "". For example, a row read without p12 gives getP(12) == "",
		// never null.
		return p[n] == null ? "" : p[n];
	}

	public int getId()
	{
		return id;
	}

	public int getGameId()
	{
		return gameId;
	}

	public int getType()
	{
		return type;
	}

	public String getPicName()
	{
		// Unlike the p getters, this and the other named-field getters below return null when the
		// builder never set the field.
		return picName;
	}

	public String getName()
	{
		return name;
	}

	/** The small icon: thumbnailPicName. */
	public String getIconUrl()
	{
		return thumbnailPicName;
	}

	/** The detail picture: picName. */
	public String getThumbUrl()
	{
		return picName;
	}

	/** The big card picture: SavePic1. */
	public String getDetailPicUrl()
	{
		return savePic1;
	}

	/** The small card picture: SavePic2. */
	public String getSmallPicUrl()
	{
		return savePic2;
	}

	/** The XSJS picture of a card: SaveOther1. */
	public String getXsjsImagePath()
	{
		return saveOther1;
	}

	/** The voice file of a card: SaveOther2. */
	public String getVoicePath()
	{
		return saveOther2;
	}

	/**
	 * The sub type of a type-3 item (4 equipment, 5 material, other values plain items), kept in
	 * p30 so that list items read briefly still carry it. 0 when p30 is not a number.
	 */
	public int getSubType()
	{
		try {
			// Trimming lets a padded value such as " 4 " parse to 4. An unread p30 becomes "",
			// which throws NumberFormatException just as any non-numeric or out-of-int-range text
			// does, and the catch below turns that into sub type 0.
			return Integer.parseInt(getP(30).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// Cards compared in the default mode (KpCompareView; the columns DetailKpView reads as p1-p10)

	public String getElement()
	{
		return getP(1);
	}

	public String getStar()
	{
		return getP(2);
	}

	public String getProfession()
	{
		return getP(3);
	}

	public String getCost()
	{
		return getP(4);
	}

	public String getHp()
	{
		return getP(5);
	}

	public String getAttack()
	{
		return getP(6);
	}

	public String getPhysicalDefense()
	{
		return getP(7);
	}

	public String getMagicDefense()
	{
		return getP(8);
	}

	public String getNormalSkill()
	{
		return getP(9);
	}

	public String getRageSkill()
	{
		return getP(10);
	}

	// Card detail (KpDetailView)

	public String getKp2()
	{
		// The numbers in these names don't follow the columns: getKp2 to getKp6 read p11 to p15,
		// and getKp10 reads p16.
		return getP(11);
	}

	public String getKp3()
	{
		return getP(12);
	}

	public String getKp4()
	{
		return getP(13);
	}

	public String getKp5()
	{
		return getP(14);
	}

	public String getKp6()
	{
		return getP(15);
	}

	public String getKp10()
	{
		return getP(16);
	}

	public String getObtainInfo()
	{
		return getP(17);
	}

	public String getInfo1()
	{
		return getP(18);
	}

	public String getInfo2()
	{
		return getP(19);
	}

	public String getInfo3()
	{
		return getP(20);
	}

	public String getInfo4()
	{
		return getP(21);
	}

	public String getInfo5()
	{
		return getP(22);
	}

	public String getInfo6()
	{
		return getP(23);
	}

	public String getInfo7()
	{
		return getP(24);
	}

	public String getInfo8()
	{
		return getP(25);
	}

	public String getInfo9()
	{
		return getP(26);
	}

	public String getInfo10()
	{
		return getP(27);
	}

	public String getInfo11()
	{
		return getP(28);
	}

	public String getInfo12()
	{
		return getP(29);
	}

	/**
	 * This group passes over p30, the column getSubType parses, and resumes at p31.
	 */
	public String getMaxLevel()
	{
		return getP(31);
	}

	public String getBreakMaxLevel()
	{
		return getP(32);
	}

	public String getSkill1Name()
	{
		return getP(33);
	}

	public String getSkill1Desc()
	{
		return getP(34);
	}

	public String getSkill2Name()
	{
		return getP(35);
	}

	public String getSkill2Desc()
	{
		return getP(36);
	}

	public String getSkill3Name()
	{
		return getP(37);
	}

	public String getSkill3Desc()
	{
		return getP(38);
	}

	public String getEvolveRoute()
	{
		return getP(39);
	}

	public String getEvolveMaterialIds()
	{
		return getP(40);
	}

	public String getEvolveMaterialCounts()
	{
		return getP(41);
	}

	public String getEvolveCoin()
	{
		return getP(42);
	}

	public String getWeaponEvolve()
	{
		return getP(43);
	}

	public String getArmorEvolve()
	{
		return getP(44);
	}

	// Card compare rows (KpCompareView)

	public String getMaxLevelHp()
	{
		return getP(45);
	}

	public String getMaxLevelAttack()
	{
		return getP(46);
	}

	public String getMaxLevelDefense()
	{
		return getP(47);
	}

	public String getMaxLevelRecovery()
	{
		return getP(48);
	}

	public String getUltimateSkill()
	{
		return getP(49);
	}

	public String getTalentSkill()
	{
		return getP(50);
	}

	public String getBsSkill()
	{
		return getP(51);
	}

	public String getBonusStat()
	{
		return getP(52);
	}

	public String getBaseStat()
	{
		return getP(53);
	}

	public String getExtraInfo()
	{
		return getP(54);
	}

	public String getTotalStat()
	{
		return getP(55);
	}

	// Partner and weapon (HbCompareView, ZbDetailView; the columns HbDetailView reads by number)

	public String getKind()
	{
		// getKind reads p1 like getElement. This group's names up to getRange reuse p1 to p8 of
		// the card group, so both sets of names return identical strings for a row.
		return getP(1);
	}

	public String getQuality()
	{
		return getP(2);
	}

	public String getColor()
	{
		return getP(3);
	}

	public String getMaxStar()
	{
		return getP(4);
	}

	public String getSkillName()
	{
		return getP(5);
	}

	public String getInitialPower()
	{
		return getP(6);
	}

	public String getMaxPower()
	{
		return getP(7);
	}

	public String getRange()
	{
		return getP(8);
	}

	public String getInitialPhysicalAttack()
	{
		// The group jumps from p8 to p32; p32 to p38 are the same columns that the card names
		// getBreakMaxLevel to getSkill3Desc read.
		return getP(32);
	}

	public String getInitialPhysicalDefense()
	{
		return getP(33);
	}

	public String getInitialMagicAttack()
	{
		return getP(34);
	}

	public String getInitialMagicDefense()
	{
		return getP(35);
	}

	public String getInitialHp()
	{
		return getP(36);
	}

	public String getInitialHit()
	{
		return getP(37);
	}

	public String getInitialDodge()
	{
		return getP(38);
	}

	// Treasure, scroll, equipment and item details (TreasureDetailView, ScrollDetailView, EquipDetailView, ItemDetailView)

	public String getAttributes()
	{
		return getP(3);
	}

	public String getLevel()
	{
		return getP(4);
	}

	public String getPhysicalAttack()
	{
		// This group has no getter of its own for p1, p2, p5, p7 or p8; those columns are reached
		// only through the other groups' names.
		return getP(6);
	}

	public String getMagicAttack()
	{
		return getP(9);
	}

	public String getHit()
	{
		return getP(10);
	}

	public String getDodge()
	{
		return getP(11);
	}

	public String getSkillResist()
	{
		return getP(12);
	}

	public String getCrit()
	{
		return getP(13);
	}

	public String getToughness()
	{
		return getP(14);
	}

	public String getPierce()
	{
		return getP(15);
	}

	public String getBlock()
	{
		return getP(16);
	}

	public String getDeadlyStrike()
	{
		return getP(17);
	}

	public String getInitialEffect()
	{
		return getP(18);
	}

	public String getMaxEffect()
	{
		return getP(19);
	}

	public String getMaxPhysicalAttack()
	{
		return getP(20);
	}

	public String getMaxPhysicalDefense()
	{
		return getP(21);
	}

	public String getMaxMagicAttack()
	{
		return getP(22);
	}

	public String getMaxMagicDefense()
	{
		return getP(23);
	}

	public String getMaxHp()
	{
		return getP(24);
	}

	public String getMaxHit()
	{
		return getP(25);
	}

	public String getMaxDodge()
	{
		return getP(26);
	}

	public String getMaxSkillResist()
	{
		return getP(27);
	}

	public String getMaxCrit()
	{
		return getP(28);
	}

	public String getMaxToughness()
	{
		return getP(29);
	}

	public String getMaxPierce()
	{
		// p30 is also the column getSubType parses, so a numeric pierce value stored here is what
		// getSubType returns for the same row.
		return getP(30);
	}

	public String getMaxBlock()
	{
		return getP(31);
	}

	public String getMaxDeadlyStrike()
	{
		return getP(32);
	}

	public String getGetWay()
	{
		return getP(33);
	}

	public String getRelatedItems()
	{
		return getP(34);
	}

	// Material and item details (GameDetailClView, GameDetailDjView)

	public String getTypeName()
	{
		return getP(1);
	}

	public String getDescription()
	{
		return getP(2);
	}

	public String getPz1()
	{
		// Material columns come in five blocks of four (pz, gk, fb, gl) starting at p3. Block k
		// covers p(4k-1) to p(4k+2), so block 1 is p3 to p6 and block 5 is p19 to p22.
		return getP(3);
	}

	public String getGk1()
	{
		return getP(4);
	}

	public String getFb1()
	{
		return getP(5);
	}

	public String getGl1()
	{
		return getP(6);
	}

	public String getPz2()
	{
		return getP(7);
	}

	public String getGk2()
	{
		return getP(8);
	}

	public String getFb2()
	{
		return getP(9);
	}

	public String getGl2()
	{
		return getP(10);
	}

	public String getPz3()
	{
		return getP(11);
	}

	public String getGk3()
	{
		return getP(12);
	}

	public String getFb3()
	{
		return getP(13);
	}

	public String getGl3()
	{
		return getP(14);
	}

	public String getPz4()
	{
		return getP(15);
	}

	public String getGk4()
	{
		return getP(16);
	}

	public String getFb4()
	{
		return getP(17);
	}

	public String getGl4()
	{
		return getP(18);
	}

	public String getPz5()
	{
		return getP(19);
	}

	public String getGk5()
	{
		return getP(20);
	}

	public String getFb5()
	{
		return getP(21);
	}

	public String getGl5()
	{
		return getP(22);
	}

	// Card detail (GameDetailView)

	public String getMainType()
	{
		// getMainType is one more name for p1; this group leaves p2 to the other groups' names and
		// runs through p21.
		return getP(1);
	}

	public String getAttribute()
	{
		return getP(3);
	}

	public String getBaseHp()
	{
		return getP(4);
	}

	public String getBaseAttack()
	{
		return getP(5);
	}

	public String getBaseDefense()
	{
		return getP(6);
	}

	public String getBaseSum()
	{
		return getP(7);
	}

	public String getMaxExp()
	{
		return getP(8);
	}

	public String getMaxAttack()
	{
		return getP(9);
	}

	public String getMaxDefense()
	{
		return getP(10);
	}

	public String getMaxSum()
	{
		return getP(11);
	}

	public String getActiveSkill()
	{
		return getP(12);
	}

	public String getBaseCd()
	{
		return getP(13);
	}

	public String getMinCd()
	{
		return getP(14);
	}

	public String getSkillDesc()
	{
		return getP(15);
	}

	public String getLeaderSkill()
	{
		return getP(16);
	}

	public String getLeaderSkillDesc()
	{
		return getP(17);
	}

	public String getGrowthPath()
	{
		return getP(18);
	}

	public String getEvolutionPath()
	{
		return getP(19);
	}

	public String getEvolutionDesc()
	{
		return getP(20);
	}

	public String getObtainMethod()
	{
		// The groups keep their obtain text in different columns: p17 through getObtainInfo, p33
		// through getGetWay and p21 here.
		return getP(21);
	}
}
