/*
 * Shows a dialog listing the given games, keeps the chosen row in the static selectedPosition, and
 * on confirm passes games.get(selectedPosition) to the listener. Clicks from the row provider
 * update selectedPosition and redraw the list. Each showDialog closes any previous dialog and
 * resets the selection to 0. Because the selection is static, it is shared by every instance,
 * along with the row provider that reads it.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.play.PlayMyGame;
import com.quasanex.app.huov8.provider.play.PlayItemMyInviteGameViewProvider;
import com.liang530.utils.BaseAppUtil;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lets the user pick one of his games to invite friends to. A tapped row becomes the selection
 * (highlighted by PlayItemMyInviteGameViewProvider); "邀请好友" hands the selected game to the
 * listener.
 */
public class ChoiceMyInviteGameDialog {
    /**
     * Adapter position of the selected row, read by PlayItemMyInviteGameViewProvider. Each
     * showDialog starts on the first game.
     */
    public static int selectedPosition = 0;

    /**
     * The dialog currently shown, if any; it is replaced on each showDialog and is null before the
     * first call.
     */
    private Dialog dialog;

    public void showDialog(Context context, final List<PlayMyGame> games, final ConfirmDialogListener listener) {
        // Closes any dialog still open from an earlier call before the field is overwritten.
        dismiss();
        selectedPosition = 0;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_my_invite_game, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        RecyclerView rvMyGame = (RecyclerView) view.findViewById(R.id.rv_my_game);
        rvMyGame.setLayoutManager(new LinearLayoutManager(context));
        Items items = new Items();
        // games must hold at least one entry for confirm to work, since selectedPosition starts at
        // 0 and confirm reads games.get(selectedPosition).
        items.addAll(games);
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(PlayMyGame.class, new PlayItemMyInviteGameViewProvider(
                new PlayItemMyInviteGameViewProvider.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A click on a row that no longer has an adapter position arrives as
                        // NO_POSITION (-1) and is ignored, keeping the index valid.
                        if (position != RecyclerView.NO_POSITION) {
                            selectedPosition = position;
                            // Every row is rebound, so both the old and the new selection redraw
                            // their highlight.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
        rvMyGame.setAdapter(adapter);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the listener is not called.
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so a listener that opens another
                // screen doesn't find it still showing.
                dismiss();
                listener.onInviteGame(games.get(selectedPosition));
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is the device width minus 60 dp through dip2px: if the device width is 1080
        // and dip2px returns 180, the dialog is 900 wide. The height follows the content.
        params.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 60.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        // A tap outside closes the dialog the way cancel does, without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        // Before the first showDialog, dialog is null and this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onInviteGame(PlayMyGame game);
    }
}
