// Stand-in for the Java language: how much of a type the symbol table loads, by visibility.
package mc.javadsl.ets;

import java.util.Locale;

public enum JavaSymtabKinds {
  ST_KIND_PUBLIC, ST_KIND_PROTECTED, ST_KIND_PRIVATE;

  public static JavaSymtabKinds getSymtabKind(String kind) {
    for (JavaSymtabKinds k : values()) {
      if (k.name().equals(kind) || k.name().toLowerCase(Locale.ROOT).equals("st_kind_" + kind)) {
        return k;
      }
    }
    return null;
  }

  public static int getPriority(JavaSymtabKinds kind) {
    return kind == null ? 0 : kind.ordinal() + 1;
  }

  public static int getPriority(String kind) {
    return getPriority(getSymtabKind(kind));
  }
}
