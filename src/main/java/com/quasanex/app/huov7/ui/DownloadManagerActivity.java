/*
 * Lists the tasks TasksManager holds, one row each, and keeps the list current by registering
 * itself as download listener for every game it has shown. Every download event and every delete
 * runs refreshData, which reloads the whole list from TasksManager and redraws it; the adapter
 * reads the same tasks list, so its contents change only there. Listeners added in refreshData are
 * removed in onDestroy through listenedGameIds.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * Every game download that TasksManager keeps, with its progress: pause a running one, resume a
 * paused or failed one, install (or open) a finished one, or delete it with its file. The list
 * follows the downloads' events while the screen is open.
 */
public class DownloadManagerActivity extends ImmerseActivity implements ApklDownloadListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shared with DownloadAdapter, which reads it by position; refreshData clears and refills this
     * same instance rather than replacing it.
     */
    private List<TasksManagerModel> tasks = new ArrayList<>();
    /**
     * Game ids this activity is registered for, so each game gets one listener however often
     * refreshData runs; ids stay here after their task is deleted.
     */
    private List<String> listenedGameIds = new ArrayList<>();
    private DownloadAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, DownloadManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ButterKnife.bind(this);
        tvTitleName.setText("下载管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DownloadAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter must exist before this call, since refreshData ends by notifying it.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every id ever registered is removed, including games deleted while the screen was open.
        for (String gameId : listenedGameIds) {
            TasksManager.getInstance().removeDownloadListener(gameId, this);
        }
        listenedGameIds.clear();
    }

    /** Reads the tasks again and redraws the list. */
    public void refreshData() {
        // The whole list is rebuilt on each call, so a progress event for one game redraws every
        // row.
        tasks.clear();
        tasks.addAll(TasksManager.getInstance().getAllTasks());
        for (TasksManagerModel model : tasks) {
            // A task not seen on an earlier call is registered now, so its later events also reach
            // this activity.
            if (!listenedGameIds.contains(model.getGameId())) {
                TasksManager.getInstance().addDownloadListener(model.getGameId(), this);
                listenedGameIds.add(model.getGameId());
            }
        }
        // The empty hint shows only when TasksManager returned no tasks.
        tvEmpty.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDownloadPending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshData();
    }

    @Override
    public void onDownloadProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshData();
    }

    @Override
    public void onDownloadPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshData();
    }

    @Override
    public void onDownloadFinished(TasksManagerModel model) {
        refreshData();
    }

    @Override
    public void onDownloadError(TasksManagerModel model, Throwable e) {
        // A toast is shown for each error event, then the list is reloaded like for any other
        // event.
        T.show(mContext, "下载失败");
        refreshData();
    }

    /** A paused or failed task is resumed, unless downloads on mobile data are off. */
    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean showHint) {
        // A null model neither shows a message nor refreshes the list.
        if (model == null) {
            return;
        }
        // With showHint set the task is not started; only the mobile-data hint is shown, and the
        // list is still refreshed.
        if (showHint) {
            T.show(mContext, "当前为移动网络，请在设置中允许移动网络下载");
        } else {
            DownloadHelper.start(model);
        }
        refreshData();
    }

    @Override
    public void onDownloadReset() {
        refreshData();
    }

    @Override
    public void onDownloadRefresh() {
        refreshData();
    }

    class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

        @Override
        public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_manager, parent, false);
            return new DownloadViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder holder, int position) {
            // Final so the listeners below can capture it; each bind sets fresh listeners, so a
            // recycled row never acts on its previous task.
            final TasksManagerModel model = tasks.get(position);
            GlideDisplay.display(holder.ivIcon, model.getGameIcon(), R.mipmap.icon_load);
            holder.tvName.setText(model.getGameName());
            // Percent is whole and rounded down: 512 of 2048 bytes gives 51200 / 2048 = 25; a
            // total of 0 or less shows 0 instead of dividing by zero.
            int percent = model.getTotalBytes() > 0 ? (int) (model.getSoFarBytes() * 100 / model.getTotalBytes()) : 0;
            holder.pbProgress.setProgress(percent);
            // Pending and downloading share one label; default covers finished and any status not
            // listed, offering open when installed and install otherwise.
            switch (model.getDownStatus()) {
                case TasksManagerModel.STATUS_PENDING:
                case TasksManagerModel.STATUS_DOWNLOADING:
                    holder.tvStatus.setText("下载中 " + percent + "%  " + model.getSpeed() + "KB/s");
                    holder.btnAction.setText("暂停");
                    break;
                case TasksManagerModel.STATUS_PAUSED:
                    holder.tvStatus.setText("已暂停 " + percent + "%");
                    holder.btnAction.setText("继续");
                    break;
                case TasksManagerModel.STATUS_ERROR:
                    holder.tvStatus.setText("下载失败");
                    holder.btnAction.setText("重试");
                    break;
                default:
                    holder.tvStatus.setText("已完成");
                    holder.btnAction.setText(TasksManager.getInstance().isInstalled(model) ? "打开" : "安装");
                    break;
            }
            holder.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action itself is chosen by DownloadHelper.handleClick from the game id;
                    // the label set above only reflects the status at the last bind.
                    DownloadHelper.handleClick(model.getGameId(), DownloadManagerActivity.this);
                }
            });
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task is removed at once, with no confirmation, and the list reloaded;
                    // the game's listener stays registered until onDestroy.
                    TasksManager.getInstance().removeTask(model.getGameId());
                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }

        class DownloadViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.pb_progress)
            ProgressBar pbProgress;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.btn_action)
            Button btnAction;
            @BindView(R.id.btn_delete)
            Button btnDelete;

            DownloadViewHolder(View itemView) {
                super(itemView);
                // Binding in the constructor means each holder looks up its views once, when the
                // row is inflated.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
