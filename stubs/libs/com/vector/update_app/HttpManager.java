// Stand-in for update_app's HttpManager (app update service): the network helper an update is
// handed. The stand-in downloads nothing, so it asks nothing of it.
package com.vector.update_app;

public interface HttpManager {
}
