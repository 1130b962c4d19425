/*
 * Shows a drop-down list of games under an anchor view and passes the tapped game to a listener.
 * The constructor only stores the anchor, the list and the listener. The first show() builds the
 * popup, the list view and the adapter, and later calls reuse them. The adapter and the click
 * handler both read the same stored games list, so a tapped row's position indexes the game that
 * row displays. Each show() re-anchors the popup and refreshes the adapter, so later changes to
 * the caller's list appear.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.play.PlayMyGame;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利游戏选择弹窗
 */

public class SelectAwardGamePop {
    private static final String TAG = SelectAwardGamePop.class.getSimpleName();

    /**
     * Taken from the anchor, so the popup layout is inflated with the anchor's context.
     */
    private Context context;
    private PopupWindow popupWindow;
    private View anchor;
    /**
     * Overwritten by the constructor argument; the caller's list is held by reference, not copied.
     */
    private List<PlayMyGame> games = new ArrayList<>();
    private SelectGameListener listener;
    private ListView listView;
    private AwardGameAdapter adapter;

    public SelectAwardGamePop(View anchor, List<PlayMyGame> games, SelectGameListener listener) {
        this.context = anchor.getContext();
        this.anchor = anchor;
        this.games = games;
        this.listener = listener;
    }

    public void show() {
        // Lazy setup: the popup and its views are built once, on the first show(), and kept for
        // later calls.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_award, null);
            // The width is read from the anchor only here, so a later resize of the anchor does
            // not resize the popup.
            popupWindow = new PopupWindow(contentView, anchor.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A non-null background lets a touch outside the popup, or back, dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setContentView(contentView);
            listView = (ListView) contentView.findViewById(R.id.huo_sdk_lv_select);
            // A transparent cache color hint stops the list from drawing a solid color behind rows
            // while scrolling.
            listView.setCacheColorHint(0);
            adapter = new AwardGameAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With no listener, a tap does nothing and the popup stays open.
                    if (listener != null) {
                        listener.onGameSelected(games.get(position));
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // An already shown window is dismissed first, so showAsDropDown always starts from a
        // hidden popup.
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(anchor, 0, 0);
        // Refreshing after showing makes the rows match the current contents of games.
        adapter.notifyDataSetChanged();
    }

    private class AwardGameAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Object getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their inflated layout; only the name text is reset for the new
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_award_game, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(games.get(position).getGamename());
            return convertView;
        }
    }

    public interface SelectGameListener {
        void onGameSelected(PlayMyGame game);
    }

    public boolean isPopupShowing() {
        // Returns false before the first show(), when no popup exists yet.
        return popupWindow == null ? false : popupWindow.isShowing();
    }
}
