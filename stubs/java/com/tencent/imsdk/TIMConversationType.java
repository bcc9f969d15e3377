// Stand-in for the Tencent IM demo module / TUIKit (no IM service here): only the members this app calls.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
