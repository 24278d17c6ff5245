/*
 * Collects the layout's view ids in one class so screens and listeners look views up by these
 * names; each constant holds the same value as its R.id field, so the tests use either form.
 */
package app.chat;

import com.torvilor.chatonline24.R;

/** The view ids that the screens look up. */
public final class ViewIds {
    public static final int backBtn = R.id.backBtn;
    public static final int btnAccept = R.id.btnAccept;
    public static final int btnStartChat = R.id.btnStartChat;
    public static final int cardStackView = R.id.cardStackView;
    public static final int dislikeBtn = R.id.dislikeBtn;
    public static final int editName = R.id.editName;
    /**
     * flag1 to flag6 are the six MainActivity views that each open LoaderActivity when clicked.
     */
    public static final int flag1 = R.id.flag1;
    public static final int flag2 = R.id.flag2;
    public static final int flag3 = R.id.flag3;
    public static final int flag4 = R.id.flag4;
    public static final int flag5 = R.id.flag5;
    public static final int flag6 = R.id.flag6;
    public static final int likeBtn = R.id.likeBtn;
    /**
     * The MyView page view that ContentActivity loads its URL into.
     */
    public static final int myView = R.id.myView;
    public static final int privacyText = R.id.privacyText;
    public static final int progress = R.id.progress;
    public static final int userImage = R.id.userImage;
}
