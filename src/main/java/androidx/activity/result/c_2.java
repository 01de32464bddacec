package androidx.activity.result;

/** The base that TaskQueue extends: the role of a task executor. */
public abstract class c_2 {
}
