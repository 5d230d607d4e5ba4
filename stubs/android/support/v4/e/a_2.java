// Stand-in for the obfuscated support ArrayMap.
package android.support.v4.e;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
