package com.quavivex.clientframe.data;

/** Framework-level type of the process's data manager (AppDataManager in the app frame). */
public abstract class DataManager {
}
