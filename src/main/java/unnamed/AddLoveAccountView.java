/*
 * Form page for adding an account entry: the user picks an account type and a sex from tappable
 * rows, fills three text fields and may pick up to five cards held in kpCards. The constructor
 * sets the starting type, then restoreDraft may overwrite type, sex and text from the app's draft
 * store. Clicks and the back key all lead to submit, which either sends the entry through the
 * requester or writes the form back to the draft store. handleMessage takes the send result (what
 * 25) and card picks (what 517), and getKPCards turns kpCards into the id string that submit
 * sends.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddLoveAccountView extends BaseView implements
		android.view.View.OnClickListener {

	/**
	 * Package-private so FocusAccountInputTask can reach it to show the keyboard.
	 */
	EditText accountEdit;
	private LoveAccountType accountType;
	private String accountText;
	private ImageView femaleIcon;
	private String info;
	private EditText infoEdit;
	private ImageView gameIdIcon;
	/**
	 * Holds GameItem objects in slot order: index 0 is shown in kpIcon1, index 1 in kpIcon2, and
	 * so on.
	 */
	private final List kpCards = new ArrayList();
	private ImageView kpIcon1;
	private ImageView kpIcon2;
	private ImageView kpIcon3;
	private ImageView kpIcon4;
	private ImageView kpIcon5;
	private ImageView maleIcon;
	private String nickName;
	private EditText nickNameEdit;
	private ImageView qqIcon;
	private Gender sex;
	private ImageView weixinIcon;

	public AddLoveAccountView(Context context,
			ITOViewFlipper flipper) {
		super(context, flipper);
		// getITOId reports this id, so the flipper can address this page as VIEW_LOVE_ACCOUNT_ADD.
		mViewId = VIEW_LOVE_ACCOUNT_ADD;
		mInflater.inflate(R.layout.love_account_add, this);
		((Button) findViewById(R.id.btnOK)).setOnClickListener(this);
		findViewById(R.id.llQQ).setOnClickListener(this);
		findViewById(R.id.llWeixin).setOnClickListener(this);
		findViewById(R.id.llNan).setOnClickListener(this);
		findViewById(R.id.llNv).setOnClickListener(this);
		qqIcon = (ImageView) findViewById(R.id.ivQQ);
		weixinIcon = (ImageView) findViewById(R.id.ivWeixin);
		gameIdIcon = (ImageView) findViewById(R.id.ivGameID);
		maleIcon = (ImageView) findViewById(R.id.ivNan);
		femaleIcon = (ImageView) findViewById(R.id.ivNv);
		// Sex starts as E_Sex_F; restoreDraft may replace it.
		sex = Gender.E_Sex_F;
		accountEdit = (EditText) findViewById(R.id.etAccount);
		nickNameEdit = (EditText) findViewById(R.id.etNickName);
		infoEdit = (EditText) findViewById(R.id.etInfo);
		// The switch value is the constant 59, so the case 59 setup runs: E_LoveAccountType_QQ is
		// selected, the llQQ and llWeixin rows are shown (0 is View.VISIBLE) and the card label
		// and row are hidden (8 is View.GONE).
		switch (59) {
		default:
		case 59:
			accountType = LoveAccountType.E_LoveAccountType_QQ;
			findViewById(R.id.llQQ).setVisibility(0);
			findViewById(R.id.llWeixin).setVisibility(0);
			findViewById(R.id.tvKp).setVisibility(8);
			findViewById(R.id.llKp).setVisibility(8);
			((TextView) findViewById(R.id.tvInputAccount)).setText(Html
					.fromHtml(getResources().getString(
							R.string.love_account_add_input_account_land)));
			accountEdit
					.setHint(getResources()
							.getString(
									R.string.love_account_add_input_account_tip_land));
			// Must follow the assignment above, since it reads accountType to choose which check
			// icon is on.
			updateAccountTypeCheck();
			break;

		case 61:
			accountType = LoveAccountType.E_LoveAccountType_SELF;
			findViewById(R.id.llGameID).setVisibility(0);
			((TextView) findViewById(R.id.tvInputAccount)).setText(Html
					.fromHtml(getResources().getString(
							R.string.love_account_add_input_account)));
			accountEdit.setHint(getResources().getString(
					R.string.love_account_add_input_account_tip));
			updateAccountTypeCheck();
			break;
		}
		// after the build's default type, so that a draft's own type stays
		restoreDraft();
		// restoreDraft touches none of the card icons or the back button, so wiring them after it
		// is safe.
		ImageView backView = (ImageView) findViewById(R.id.ivBack);
		kpIcon1 = (ImageView) findViewById(R.id.ivKp1);
		kpIcon2 = (ImageView) findViewById(R.id.ivKp2);
		kpIcon3 = (ImageView) findViewById(R.id.ivKp3);
		kpIcon4 = (ImageView) findViewById(R.id.ivKp4);
		kpIcon5 = (ImageView) findViewById(R.id.ivKp5);
		backView.setOnClickListener(this);
		findViewById(R.id.llGameID).setOnClickListener(this);
		// Each icon gets its own listener, which tells the icons apart by view id.
		kpIcon1.setOnClickListener(new KpCardClickListener(this));
		kpIcon2.setOnClickListener(new KpCardClickListener(this));
		kpIcon3.setOnClickListener(new KpCardClickListener(this));
		kpIcon4.setOnClickListener(new KpCardClickListener(this));
		kpIcon5.setOnClickListener(new KpCardClickListener(this));
	}

	/**
	 * Linear scan that stops at the first GameItem with an equal id; an empty list gives false.
	 */
	private boolean containsKpCard(GameItem item) {
		boolean found = false;
		for (int i = 0; i < kpCards.size(); i++) {
			GameItem card = (GameItem) kpCards.get(i);
			if (item.getId() == card.getId()) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Puts the add background back in all five icons; kpCards itself is left as it is.
	 */
	private void resetKpCardImages() {
		kpIcon1.setImageResource(R.drawable.db_61_dbkp_add_bg);
		kpIcon2.setImageResource(R.drawable.db_61_dbkp_add_bg);
		kpIcon3.setImageResource(R.drawable.db_61_dbkp_add_bg);
		kpIcon4.setImageResource(R.drawable.db_61_dbkp_add_bg);
		kpIcon5.setImageResource(R.drawable.db_61_dbkp_add_bg);
	}

	/**
	 * Draft type 0 means there is no draft. Type 1 selects E_LoveAccountType_QQ and 2 selects
	 * E_LoveAccountType_WX; any other nonzero type keeps the current type but still restores the
	 * account, sex and text fields. Sex 1 gives E_Sex_M, 2 gives E_Sex_F, and other values leave
	 * sex alone.
	 */
	private void restoreDraft() {
		if (AppContext.getInstance().getDraftStore().getDraftType() != 0) {
			if (AppContext.getInstance().getDraftStore().getDraftType() == 1) {
				accountType = LoveAccountType.E_LoveAccountType_QQ;
				updateAccountTypeCheck();
			} else if (AppContext.getInstance().getDraftStore().getDraftType() == 2) {
				accountType = LoveAccountType.E_LoveAccountType_WX;
				updateAccountTypeCheck();
			}
			accountEdit.setText(AppContext.getInstance().getDraftStore()
					.getDraftAccount());
			if (AppContext.getInstance().getDraftStore().getDraftSex() == 1) {
				sex = Gender.E_Sex_M;
				updateSexCheck();
			} else if (AppContext.getInstance().getDraftStore().getDraftSex() == 2) {
				sex = Gender.E_Sex_F;
				updateSexCheck();
			}
			nickNameEdit.setText(AppContext.getInstance().getDraftStore()
					.getDraftNickName());
			infoEdit.setText(AppContext.getInstance().getDraftStore()
					.getDraftInfo());
		}
	}

	/**
	 * Only slots 1 to 5 show a picture; slot 0 passes the guard but matches no case, and a
	 * negative slot or null item does nothing. The bitmap is loaded from the asset named by the
	 * file-name part of the item's thumb URL.
	 */
	private void setKpCardImage(int slot, GameItem item) {
		if (slot >= 0 && item != null) {
			Bitmap bitmap = CommonUtils.loadAssetBitmap(CommonUtils
					.getFileNameFromPath(item.getThumbUrl()));
			switch (slot) {
			default:
				break;

			case 1:
				kpIcon1.setImageBitmap(bitmap);
				break;

			case 2:
				kpIcon2.setImageBitmap(bitmap);
				break;

			case 3:
				kpIcon3.setImageBitmap(bitmap);
				break;

			case 4:
				kpIcon4.setImageBitmap(bitmap);
				break;

			case 5:
				kpIcon5.setImageBitmap(bitmap);
				break;
			}
		}
	}

	/**
	 * With send true the form is sent (OK button). With send false it is only saved as a draft
	 * when leaving the page.
	 */
	private void submit(boolean send) {
		// Read first because it decides the whole path: an empty account blocks a send and,
		// together with the other fields, decides whether a draft is kept.
		accountText = accountEdit.getText().toString();
		// An empty account stops only a send; a draft save goes on, so text in the nickname or
		// info field is still saved.
		if (!TextUtils.isEmpty(accountText) || !send) {
			nickName = nickNameEdit.getText().toString();
			// With the value 59 the default branch is taken, so no card or nickname check runs
			// before a send.
			switch (59) {
			default:
				break;

			case 61:
				if (kpCards.size() <= 0 && send) {
					Toast.makeText(
							getContext(),
							R.string.love_account_account_none_kp_tip,
							1).show();
					return;
				}
				break;

			case 66:
				if (TextUtils.isEmpty(nickName) && send) {
					Toast.makeText(
							getContext(),
							R.string.love_account_add_input_server_name_tip,
							1).show();
					return;
				}
				break;
			}
			info = infoEdit.getText().toString();
			if (send) {
				// A negative network type stops the send with a centred error toast, and the form
				// stays filled.
				if (NetworkUtils.getNetworkType() < 0)
					CommonUtils
							.showToast(
									AppContext
											.getInstance()
											.getApplicationContext()
											.getString(
													R.string.network_error),
									Gravity.CENTER, 0, 0, 0);
				else {
					// The dialog stays up until handleMessage case 25 removes it.
					showProgressDialog(R.string.loading_tip);
					MobclickAgent.onEvent(getContext(), "19");
					// The cards go as the "|"-joined id string built by getKPCards.
					AppContext.getInstance().getRequester()
							.sendNewLoveAccount(accountType, accountText, sex,
									nickName, info, getKPCards());
				}
			} else if (TextUtils.isEmpty(accountText)
					&& TextUtils.isEmpty(nickName) && TextUtils.isEmpty(info))
				AppContext.getInstance().getDraftStore().setDraftType(0);
			else {
				// Any non-empty field saves the whole form; type and sex are stored as their
				// getValue codes, and restoreDraft only recognises type codes 1 and 2 and sex
				// codes 1 and 2.
				Toast.makeText(getContext(), "\u5DF2\u4FDD\u5B58\u8349\u7A3F", Toast.LENGTH_LONG)
						.show();
				AppContext.getInstance().getDraftStore()
						.setDraftType(accountType.getValue());
				AppContext.getInstance().getDraftStore()
						.setDraftAccount(accountText);
				AppContext.getInstance().getDraftStore()
						.setDraftSex(sex.getValue());
				AppContext.getInstance().getDraftStore()
						.setDraftNickName(nickName);
				AppContext.getInstance().getDraftStore().setDraftInfo(info);
			}
		} else {
			// Reached only when sending with an empty account field.
			Toast.makeText(getContext(),
					R.string.love_account_account_none_tip, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Turns exactly one of the three type icons on; a type outside these three changes no icon.
	 */
	private void updateAccountTypeCheck() {
		if (accountType == LoveAccountType.E_LoveAccountType_QQ) {
			qqIcon.setImageResource(R.drawable.love_check_yes);
			weixinIcon.setImageResource(R.drawable.love_check_no);
			gameIdIcon.setImageResource(R.drawable.love_check_no);
		} else if (accountType == LoveAccountType.E_LoveAccountType_WX) {
			weixinIcon.setImageResource(R.drawable.love_check_yes);
			qqIcon.setImageResource(R.drawable.love_check_no);
			gameIdIcon.setImageResource(R.drawable.love_check_no);
		} else if (accountType == LoveAccountType.E_LoveAccountType_SELF) {
			gameIdIcon.setImageResource(R.drawable.love_check_yes);
			qqIcon.setImageResource(R.drawable.love_check_no);
			weixinIcon.setImageResource(R.drawable.love_check_no);
		}
	}

	/**
	 * Same pattern for sex: one of the two icons on, the other off.
	 */
	private void updateSexCheck() {
		if (sex == Gender.E_Sex_F) {
			femaleIcon.setImageResource(R.drawable.love_check_yes);
			maleIcon.setImageResource(R.drawable.love_check_no);
		} else if (sex == Gender.E_Sex_M) {
			maleIcon.setImageResource(R.drawable.love_check_yes);
			femaleIcon.setImageResource(R.drawable.love_check_no);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;

		// Handles a NewLoveAccountResponse in msg.obj; the code from MessageBridge is used only
		// for the generic error branch.
		case 25:
			int code = MessageBridge.getErrorCode(msg);
			NewLoveAccountResponse response = (NewLoveAccountResponse) msg.obj;
			if (response.getResult() == ErrorCode.Succ) {
				Toast.makeText(getContext(), "\u6DFB\u52A0\u5E10\u53F7\u6210\u529F",
						Toast.LENGTH_SHORT).show();
				// On success the fields are cleared and the draft type reset to 0, so neither a
				// later back press nor the next page build brings the old input back.
				accountEdit.setText("");
				nickNameEdit.setText("");
				infoEdit.setText("");
				switch (59) {
				default:
					break;

				case 61:
					resetKpCardImages();
					break;
				}
				AppContext.getInstance().getDraftStore().setDraftType(0);
				// Message 507 is dispatched to the VIEW_LOVE_ACCOUNT page before the flipper goes
				// back to it.
				Message reloadMsg = new Message();
				reloadMsg.what = 507;
				AppContext.getInstance().getFlipper()
						.dispatchMessageTo(reloadMsg, VIEW_LOVE_ACCOUNT);
				AppContext.getInstance().getFlipper().transitionBack();
			} else if (response.getResult() == ErrorCode.Save1) {
				// On ErrorCode.Save1 the form is kept and the keyboard is reopened on the account
				// field 100 ms later through FocusAccountInputTask.
				postDelayed(new FocusAccountInputTask(this), 100L);
				Toast.makeText(getContext(), "\u5DF2\u6DFB\u52A0\u8FC7\u8FD9\u4E2A\u5E10\u53F7",
						Toast.LENGTH_SHORT).show();
			} else {
				MessageBridge.showError(getContext(), code);
			}
			// Runs after all three outcomes, so the dialog from submit is always removed.
			removeProgressDialog();
			break;

		// arg1 carries the slot number and obj the picked GameItem; a null obj is ignored.
		case 517:
			int slot = msg.arg1;
			if (msg.obj != null) {
				GameItem card = (GameItem) msg.obj;
				// A card whose id is already in kpCards is refused with a toast; the list and
				// icons stay unchanged.
				if (containsKpCard(card)) {
					Toast.makeText(getContext(), "\u5DF2\u6DFB\u52A0\u6B64\u5361\u724C", Toast.LENGTH_SHORT)
							.show();
				} else {
					// A slot inside the list replaces in place: [A, B] with C picked for slot 2
					// gives [A, C] and icon 2 shows C. A slot past the end appends and uses the
					// new size: [A, B] with slot 5 gives [A, B, C] and the picture goes to icon 3,
					// so cards stay packed from slot 1. A slot of 0 or less matches no index,
					// leaving the list unchanged.
					if (slot <= kpCards.size()) {
						ArrayList cards = new ArrayList();
						for (int k = 0; k < kpCards.size(); k++)
							if (slot == k + 1) {
								cards.add(card);
							} else {
								cards.add(kpCards.get(k));
							}
						kpCards.clear();
						kpCards.addAll(cards);
					} else {
						kpCards.add(card);
						slot = kpCards.size() == 0 ? 1 : kpCards.size();
					}
					setKpCardImage(slot, card);
				}
			}
			break;
		}
	}

	/**
	 * Joins ids with "|" and no trailing separator: cards with ids 7 and 9 give "7|9", one card
	 * gives just its id, and an empty list gives "".
	 */
	private String getKPCards() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < kpCards.size(); i++) {
			GameItem card = (GameItem) kpCards.get(i);
			if (i != kpCards.size() - 1)
				ids.append(card.getId() + "|");
			else
				ids.append(card.getId());
		}

		return ids.toString();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;

		// The draft is written before the flipper goes back, while the fields still hold the
		// input.
		case R.id.ivBack:
			submit(false);
			AppContext.getInstance().getFlipper().transitionBack();
			break;

		case R.id.btnOK:
			submit(true);
			break;

		// The type rows set a literal hint and refresh the check icons; the typed account is kept.
		case R.id.llQQ:
			accountType = LoveAccountType.E_LoveAccountType_QQ;
			accountEdit.setHint("\u8BF7\u8F93\u5165QQ\u53F7");
			updateAccountTypeCheck();
			break;

		case R.id.llWeixin:
			accountType = LoveAccountType.E_LoveAccountType_WX;
			accountEdit.setHint("\u8BF7\u8F93\u5165\u5FAE\u4FE1\u53F7");
			updateAccountTypeCheck();
			break;

		case R.id.llGameID:
			accountType = LoveAccountType.E_LoveAccountType_SELF;
			accountEdit.setHint("\u8BF7\u8F93\u5165\u6E38\u620FID");
			updateAccountTypeCheck();
			break;

		case R.id.llNan:
			sex = Gender.E_Sex_M;
			updateSexCheck();
			break;

		case R.id.llNv:
			sex = Gender.E_Sex_F;
			updateSexCheck();
			break;
		}
	}

	@Override
	public boolean onKeyBackPressed() {
		// The back key takes the same draft-saving path as the back icon; the page returns false
		// here.
		submit(false);
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
		// infoEdit is used as the view through which the keyboard is hidden.
		CommonUtils.hideKeyboard(infoEdit);
	}

	@Override
	public void onViewResume() {
	}
}
