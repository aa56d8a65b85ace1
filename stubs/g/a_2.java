// Stand-in for Retrofit's shrunk BuiltInConverters. Retrofit 2 (Maven Central) puts its own
// built-in converters first in every Retrofit it builds, so this factory converts nothing itself.
package g;

import retrofit2.Converter;

public final class a_2 extends Converter.Factory {
}
