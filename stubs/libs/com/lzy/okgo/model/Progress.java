// Stand-in for OkGo's Progress: the transfer state passed to the app's upload/download listeners.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public long currentSize;
    public long totalSize;
    public float fraction;
}
