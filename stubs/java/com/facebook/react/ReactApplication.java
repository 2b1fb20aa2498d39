// Stand-in for React Native's ReactApplication (com.facebook.react): the application gives the
// packages whose native modules and view managers ReactActivity builds.
package com.facebook.react;

import java.util.List;

public interface ReactApplication {
    List<ReactPackage> getPackages();
}
