/*
 * Keeps the app-wide list of download tasks, grouped by tag, in step with the download store and
 * the scheduler, and reports results to four UI callbacks. Construction loads the stored rows into
 * taskMap and hands each one to DownloadScheduler. After that, addTasks, deleteTasks, stopTasks
 * and resumeTasks find tasks by tag and by case-insensitive url. Each state change goes to the
 * store through updateState. notifyStatus then posts a Message to DownloadHandler on the main
 * looper, and the handler calls the callbacks given to setCallbacks. The scheduler gets the same
 * handler and store, so its own messages reach the UI and the store by the same path.
 */
package com.quavivex.android.basemodule.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.DataType;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.data.download.DownloadTaskStore;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.service.download.scheduler.DownloadScheduler;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadRequest;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopPacket;
import com.quavivex.android.common.log.LogUtil;
import com.quavivex.clientframe.core.ClientFrame;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * <p>
 * 客户端接口实现类
 * <p>
 * 接口为添加下载任务、删除下载任务、停止下载任务和继续下载任务
 */
public final class DownloadClient {

    /**
     * 下载数据存储对象
     */
    DownloadTaskStore dataStore;

    /**
     * 下载调度器
     */
    private DownloadScheduler scheduler;

    /**
     * 将下载任务分门别类(k是标识，v是下载对象信息集合)
     */
    private Map<String, LinkedList<DownloadTaskInfo>> taskMap = new HashMap<String, LinkedList<DownloadTaskInfo>>();

    //UI层回调接口对象
    DownloadCallback saveCallback;
    DownloadCallback deleteCallback;
    DownloadCallback stopCallback;
    DownloadCallback resumeCallback;

    /**
     * Built in a field initializer, so it already exists when the constructor body passes it to
     * the scheduler. It is bound to the main looper, so every callback and progress save it
     * triggers runs on the main thread.
     */
    private Handler handler = new DownloadHandler(this, Looper.getMainLooper());

    /**
     * 构造函数私有化，不允许外部创建实例
     */
    /** The frame (one per Application) whose store this client uses. */
    private final ClientFrame frame = ClientFrame.getInstance();

    /**
     * Registers the DOWNLOAD data type with the frame's data manager to get the store, then builds
     * the scheduler on that store. loadTasks must run last because it uses both dataStore and
     * scheduler.
     */
    private DownloadClient() {
        // 初始化,负责从数据库加载数据并初始化成员变量
        com.quavivex.clientframe.data.DataManager manager = ClientFrame.getInstance().getDataManager();
        AppDataManager appDataManager = manager instanceof AppDataManager ? (AppDataManager) manager : null;
        dataStore = (DownloadTaskStore) appDataManager.registerData(DataType.DOWNLOAD);
        scheduler = new DownloadScheduler(ClientFrame.getInstance().getContext(), dataStore, handler,
                new com.quavivex.android.common.task.TaskExecutor());
        //加载持久化数据
        loadTasks();
    }
    
    /**
     * Holds the client for the current ClientFrame instance and is replaced when that instance
     * changes.
     */
    private static DownloadClient instance;
    
    /**
    * 获取单例类对象
    */
    public static DownloadClient getInstance() {
        // frame is captured when the client is built. If ClientFrame.getInstance() now returns a
        // different object, a fresh client is built, and it reloads from that frame's store.
        if (instance == null || instance.frame != ClientFrame.getInstance()) {
            instance = new DownloadClient();
        }
        return instance;
    }

    /** Every task by tag, deleted ones (state 5) included until the next start. */
    public final Map<String, LinkedList<DownloadTaskInfo>> getTaskMap() {
        // Returns the live map itself, so callers see and can change the same lists the client
        // works on.
        return taskMap;
    }

    /**
     * 设置回调接口对象
     */
    public final void setCallbacks(DownloadCallback saveCallback, DownloadCallback deleteCallback,
            DownloadCallback stopCallback, DownloadCallback resumeCallback) {
        //保存一份回调接口
        this.saveCallback = saveCallback;
        // Only references are stored. DownloadHandler reads these fields when it handles a
        // message, so replacing them also redirects events that are already queued.
        this.deleteCallback = deleteCallback;
        this.stopCallback = stopCallback;
        this.resumeCallback = resumeCallback;
    }

    /**
     * 添加下载任务
     * <pre>
     * 1,检查是否可以下载
     * 2,增加下载任务
     * 3,写入数据库，便于持久化
     * 4,调起下载调度去进行异步下载
     * </pre>
     * @param request
     */
    public final void addTasks(DownloadRequest request) {
        // Each failing check reports errCode 6 through saveCallback. Any failure skips the whole
        // request, so no item is stored or scheduled.
        boolean saveResult = true;
        if (!com.quavivex.android.common.AppEnvironment.isReady()) {
            DownloadAddFailPacket df = new DownloadAddFailPacket();
            df.errCode = 6;
            saveCallback.onFail(df);
            saveResult = false;
        }
        // wap暂停下载
        if (!com.quavivex.android.common.net.NetworkUtil.isDownloadAllowed(ClientFrame.getInstance().getContext())) {
            DownloadAddFailPacket df = new DownloadAddFailPacket();
            df.errCode = 6;
            saveCallback.onFail(df);
            saveResult = false;
        }

        if (saveResult) {
            // For every entry but the last, notifyFlag 1 becomes 2, so only the last entry keeps
            // 1. DownloadHandler sends UI callbacks only for flag 1, and for flag 2 it saves
            // progress only once complete. Example: 3 entries all flagged 1 end up as 2, 2, 1.
            // Likewise only the last keeps taskType 1: it stands for the batch's chapter.
            if (request.items.size() > 1) {
                for (int i = 0; i < request.items.size() - 1; i++) {
                    DownloadTaskInfo di = request.items.get(i);
                    // taskType is set to 2 whatever the notifyFlag is. The request's items are
                    // changed in place.
                    di.taskType = 2;
                    if (di.notifyFlag == 1) {
                        di.notifyFlag = 2;
						/*,对于采用批量下载任务时，对于第i个任务，只需要处理其批量保存错误事件和批量删除失败事件
						 *对于第N个任务，需要处理其批量保存成功事件*/
                    }
                }
            }
            // Each item is looked up in its tag's list by case-insensitive url. No match adds a
            // new task; a match either re-downloads the task or refuses it, depending on its
            // state.
            for (DownloadTaskInfo info : request.items) {
				/*获取任务集合存储的map中是否存在同url的任务信息*/
                DownloadTaskInfo _info = null;
                if (taskMap.containsKey(info.tag)) {
                    LinkedList<DownloadTaskInfo> taskList = taskMap.get(info.tag);
                    for (DownloadTaskInfo di : taskList) {
                        if (di.url.equalsIgnoreCase(info.url)) {
                            _info = di;
                            break;
                        }
                    }
                }
                //不存在，说明这是一个新任务
                if (_info == null) {
                    LogUtil.d("Download-->downloadTask 添加=" + info.toString());
                    LinkedList<DownloadTaskInfo> taskList = null;
                    if (taskMap.containsKey(info.tag)) {
                        taskList = taskMap.get(info.tag);
                    } else {
                        taskList = new LinkedList<DownloadTaskInfo>();
                        taskMap.put(info.tag, taskList);
                    }
                    // The task goes into the map, then the store, then the scheduler. From then on
                    // the caller's own object is the tracked task.
                    taskList.add(info);

                    //写数据库，用户需要展示下载到磁盘上的文件列表，因此需要将其信息持久化
                    dataStore.insert(info);

                    //执行下载
                    scheduler.schedule(info);
                    continue;
                }

                int state = _info.state;
                if (state == 5 || state == 2) { //已存在同url的任务且处于可重新下载的状态，用新的任务信息更新后继续请求下载
                    // The existing object stays in taskMap and takes the new fields through apply.
                    // extra is first copied from the old entry into the new info, so apply sees
                    // the stored extra rather than the caller's.
                    info.extra = _info.extra;
                    _info.apply(info);
                    // The row of a deleted task is removed and inserted again, as for a new task.
                    // The row of a paused task is only updated.
                    if (state == 5) {
                        dataStore.delete(_info);
                        dataStore.insert(_info);
                    } else {
                        dataStore.update(_info);
                    }
                    scheduler.schedule(_info);
                    continue;
                }
                // Any other state is refused with an errCode chosen by state: 3 gives 2, 0 or 1
                // give 3, anything else gives 0. Example: re-adding a url whose task is in state 1
                // reports errCode 3 with that url and schedules nothing.
                int errCode;
                if (state == 3) {
                    errCode = 2;
                } else if (state == 0 || state == 1) {
                    errCode = 3;
                } else {
                    errCode = 0;
                }

                DownloadAddFailPacket df = new DownloadAddFailPacket();
                df.url = info.url;
                df.errCode = errCode;
                saveCallback.onFail(df);

            }
        }
    }

    /**
     * 删除下载任务(如果存在tag则删除，否则不删除；url为空时删除该分类下所有任务)
     *
     * @param request 取消下载的请求对象
     */
    public final void deleteTasks(DownloadDeletePacket request) {
        LogUtil.d("DownloadClient--->deleteTask tag=" + request.tag + ";url=" + request.url);
        // A null url deletes every task of the tag; otherwise only the first task whose url
        // matches, ignoring case. Deleted tasks stay in their list with state 5 until loadTasks
        // purges them at the next start.
        if (taskMap.containsKey(request.tag)) {
            LinkedList<DownloadTaskInfo> taskList = taskMap.get(request.tag);
            if (request.url == null) {
                for (DownloadTaskInfo info : taskList) {
                    cancelTask(info);
                }
            } else {
                for (DownloadTaskInfo info : taskList) {
                    if (request.url.equalsIgnoreCase(info.url)) {
                        cancelTask(info);
                        break;
                    }
                }
            }
        } else {
            LogUtil.e("DownloadClient--->cancelDownLoadTask 下载分类不存在 tag= " + request.tag);
        }
    }

    /**
     * 取消一个任务
     *
     * @param info
     * @return 是否取消成功
     */
    private boolean cancelTask(DownloadTaskInfo info) {
        boolean result = true;
        // A task in state 3 is cancelled without checking the scheduler's answer. Success sends
        // what 2 with arg1 203, which DownloadHandler turns into deleteCallback.onSuccess, and the
        // store gets state 5.
        if (info.state == 3) {
            //取消下载
            scheduler.cancel(info.url);
            //通知成功
            notifyStatus(info, 2, 5, 203);
            //删除文件
            deleteFile(info.filePath);
            // Both the final path and its .tmp sibling are removed; deleteFile skips a file that
            // does not exist.
            deleteFile(info.filePath + ".tmp");
        } else if (//其他状态
                scheduler.cancel(info.url)) { //尝试删除
            //通知成功
            notifyStatus(info, 2, 5, 203);
            //删除文件
            deleteFile(info.filePath);
            deleteFile(info.filePath + ".tmp");
        } else {
            // When scheduler.cancel refuses, nothing is deleted and only a log line is written, so
            // the UI gets no delete message.
            LogUtil.e("_deleteTask--->取消失败 info=" + info);
            result = false;
        }
        return result;
    }

    /**
     * 设置并保存状态
     *
     * @return 状态是否改变
     */
    private boolean updateState(DownloadTaskInfo info, int state) {
        // Writes to the store only when the state really changes, so setting the same state again
        // costs no database write. Returns whether it wrote.
        if (info.state != state) {
            info.state = state;
            dataStore.updateState(info);
            return true;
        }
        return false;
    }

    /**
     * 通知各种状态,其实就是发送Message至UI
     *
     * @param info     下载信息
     * @param what     消息类型
     * @param state    下载状态
     * @param errorVal 消息附加值
     * @return 是否成功
     */
    private boolean notifyStatus(DownloadTaskInfo info, int what, int state, int errorVal) {
        // The state is changed and saved before sending, and msg.obj is the same object, so
        // DownloadHandler reads the new state. Passing the task's current state, as the stop and
        // resume failures do, leaves the store untouched. The callback runs later on the main
        // looper, after this method returns.
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            if (info.state != state) {
                updateState(info, state);
            }
            msg.obj = info;
            msg.arg1 = errorVal;
            handler.sendMessage(msg);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 删除文件对象
     *
     * @param fPath
     * @return 文件是否存在
     */
    private static boolean deleteFile(String fPath) {
        // Returns whether the file existed, not whether the delete worked; the result of
        // File.delete is ignored.
        File file = new File(fPath);
        if (file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * 加载已持久化数据
     */
    @SuppressWarnings("unchecked")
    private void loadTasks() {
        LinkedList<DownloadTaskInfo> data = dataStore.loadAll();
        
        boolean needReload = false;

        for (DownloadTaskInfo info : data) {
            if (info.state == 5) {//异常停止,没完成删除的
                dataStore.delete(info);
                needReload = true;
            }
        }
        // Reloads only when something was deleted, so the list used below holds no state-5 rows.
        if (needReload) {
            data = dataStore.loadAll();
        }
        LogUtil.d("DownloadClient--->initDownloadTaskInfoMap size=" + data.size());
        
        //检查并记录重复的任务
        for (int i = 0; i < data.size() - 1; i++) {
            for (int j = i + 1; j < data.size(); j++) {
                // Duplicates are found only by equal hashCode and are only logged; both copies are
                // still loaded. For n rows this compares n(n-1)/2 pairs, for example 45 pairs for
                // 10 rows.
                if (data.get(i).hashCode() == data.get(j).hashCode()) {
                    LogUtil.e("DownloadClient-->发现重复项1=" + data.get(i));
                    LogUtil.e("DownloadClient-->发现重复项2=" + data.get(j));
                }
            }
        }

        LinkedList<DownloadTaskInfo> subData;

        for (DownloadTaskInfo info : data) {
            if (info.state == 0 || info.state == 1) {
                //等待中或正在下载,证明上次非正常关闭,改为暂停
                updateState(info, 2);
            }
            // Each tag's list keeps the order that loadAll returned.
            if (taskMap.containsKey(info.tag)) {
                subData = taskMap.get(info.tag);
                subData.add(info);
            } else {
                subData = new LinkedList<DownloadTaskInfo>();
                subData.add(info);
                taskMap.put(info.tag, subData);
            }
            // Each loaded task is scheduled, including those just turned from state 0 or 1 into
            // paused.
            scheduler.schedule(info);
        }
    }

    /**
     * 暂停下载任务(如果存在tag则暂停，否则不暂停；url为空时暂停该分类下所有任务)
     *
     * @param request
     */
    public final void stopTasks(DownloadStopPacket request) {
        LogUtil.d("DownloadClient--->stopTask tag=" + request.tag + ";url=" + request.url);
        if (taskMap.containsKey(request.tag)) {
            LinkedList<DownloadTaskInfo> taskList = taskMap.get(request.tag);
            // A null url stops each task of the tag in turn, and each one sends its own stop
            // result.
            if (request.url == null) {
                for (DownloadTaskInfo info : taskList) {
                    stopTask(info);
                }
            } else {
                for (DownloadTaskInfo info : taskList) {
                    if (request.url.equalsIgnoreCase(info.url)) {
                        stopTask(info);
                        break;
                    }
                }
            }
        } else {
            LogUtil.e("DownloadClient--->stopTask 下载分类不存在 tag= " + request.tag);
        }
    }

    /**
     * 继续下载任务(如果存在tag则继续，否则不继续；url为空时继续该分类下所有任务)
     *
     * @param request
     */
    public final void resumeTasks(DownloadResumePacket request) {
        LogUtil.d("DownloadClient--->resumeTask tag=" + request.tag + ";url=" + request.url);
        if (taskMap.containsKey(request.tag)) {
            LinkedList<DownloadTaskInfo> taskList = taskMap.get(request.tag);
            // A null url resumes each task of the tag in turn; otherwise only the first task whose
            // url matches, ignoring case.
            if (request.url == null) {
                for (DownloadTaskInfo info : taskList) {
                    resumeTask(info);
                }
            } else {
                for (DownloadTaskInfo info : taskList) {
                    if (request.url.equalsIgnoreCase(info.url)) {
                        resumeTask(info);
                        break;
                    }
                }
            }
        } else {
            LogUtil.e("DownloadClient--->resumeTask 下载分类不存在 tag= " + request.tag);
        }
    }

    /**
     * 停止下载
     *
     * @param info
     * @return 是否停止成功
     */
    private boolean stopTask(DownloadTaskInfo info) {
        boolean result = false;
        // Tasks in state 0 or 1, or in any state not listed, are stopped through the scheduler; on
        // success the state becomes 2 and arg1 205 reports it. States 3, 5 and 2 get arg1 206 with
        // the state unchanged. The method returns true only when scheduler.stop succeeds.
        if (info.state != 3 && info.state != 5
                && info.state != 2) { //只有这几种状态以外可以停
            if (scheduler.stop(info.url)) {
                //通知成功
                notifyStatus(info, 5, 2, 205);
                result = true;
            } else {
                // A scheduler refusal only logs; no stop message is sent to the UI.
                LogUtil.e("_stopTask--->停止失败 info=" + info);
            }
        } else {
            //			通知失败
            notifyStatus(info, 5, info.state,
                    206);
        }
        return result;
    }

    /**
     * 继续下载任务
     *
     * @param info
     * @return 是否继续成功
     */
    private boolean resumeTask(DownloadTaskInfo info) {
        boolean result = true;
        // Only paused tasks, or states other than 0, 1, 3 and 5, may resume. On scheduler success
        // the state becomes 0 and arg1 207 is sent; in a blocked state arg1 208 is sent with the
        // state kept. Example: resuming a task in state 1 sends what 6 with arg1 208 and returns
        // false.
        if (info.state == 3 //属于这些状态则不能继续
                || info.state == 5
                || info.state == 0
                || info.state == 1) {
            //			 通知失败
            notifyStatus(info, 6, info.state,
                    208);
            result = false;
        } else {
            if (scheduler.resume(info.url)) {
                //通知成功回调UI
                notifyStatus(info, 6, 0,
                        207);
            } else {
                // A scheduler refusal is only logged; the UI gets no resume message.
                LogUtil.e("_resumeTask--->停止失败 info=" + info);
                result = false;
            }
        }
        return result;
    }
}
