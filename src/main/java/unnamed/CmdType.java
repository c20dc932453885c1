package unnamed;

/**
 * Protocol command of a reply. Each number is the flag of the request it answers, so the reply of a request sent with flag N starts with N.
 */
public enum CmdType implements com.google.protobuf.Internal.EnumLite {
	Cmd_DefaultLogin(1),
	Cmd_UserAction(2),
	Cmd_OrdinaryList(3),
	Cmd_GetOrdinaryGroup(4),
	Cmd_LoveComment(5),
	Cmd_SearchArticle(6),
	Cmd_GetNotifyList(7),
	Cmd_CheckVersion(8),
	Cmd_NewGongLue(9),
	Cmd_GetArticleDetail(10),
	Cmd_CheckNum(11),
	Cmd_BindAccount(12),
	Cmd_UploadIosDeviceToken(13),
	Cmd_Comment(14),
	Cmd_CheckResVersion(15),
	Cmd_Heart(16),
	Cmd_GetVideoCatalog(17),
	Cmd_GetLoveCommentList(18),
	Cmd_GetShareKey(19),
	Cmd_GetMyLoveAccount(20),
	Cmd_GetGiftList(21),
	Cmd_GetMyGiftList(22),
	Cmd_NewLoveAccount(23),
	Cmd_GetHomeDynamicData(24),
	Cmd_LoveAction(25),
	Cmd_GetComment(26),
	Cmd_GetVideoList(27),
	Cmd_GetLoveAccountList(28),
	Cmd_Wallpaper(29),
	Cmd_GetFloatBar(30),
	Cmd_GetFamily(31),
	Cmd_GetGiftByFilter(32),
	Cmd_PopAd(34),
	Cmd_GetGift(36);

	private final int number;

	private CmdType(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static CmdType valueOf(int number) {
		for (CmdType v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
