// Stand-in for the outside Java language: the assignment compatibility rules of the Java language.
package mc.javadsl.ets.attributes;

import interfaces2.helper.SymbolLoadingProvider;

import java.util.*;

import mc.javadsl._ast.ASTLiteral;
import mc.javadsl.ets.entries.*;

public class JLSHelper {

  private static final List<String> WIDENING = List.of("byte", "short", "int", "long", "float", "double");

  private static final Map<String, String> BOXES = Map.of("boolean", "Boolean", "byte", "Byte", "char", "Character",
      "short", "Short", "int", "Integer", "long", "Long", "float", "Float", "double", "Double");

  protected SymbolLoadingProvider provider;

  public JLSHelper(SymbolLoadingProvider provider) {
    this.provider = provider;
  }

  public boolean isAssignmentCompatible(ASTLiteral literal, JavaTypeEntry target) {
    String type = literal.getLiteralType(), t = target.getName();
    if (type.equals("int") && List.of("byte", "short", "char").contains(t)) {
      long value = Long.decode(literal.getSource());
      return value == (t.equals("byte") ? (byte) value : t.equals("short") ? (short) value : (char) value);
    }
    return isAssignmentCompatible(JavaTypeEntryCreator.getInstance().create(type), target);
  }

  public boolean isAssignmentCompatible(JavaTypeEntry value, JavaTypeEntry target) {
    String v = value.getName(), t = target.getName();
    if (sameType(v, t) || sameType(t, "Object")) {
      return true;
    }
    if (v.equals("null")) {
      return !BOXES.containsKey(t);
    }
    String unboxed = BOXES.keySet().stream().filter(p -> sameType(v, BOXES.get(p))).findFirst().orElse(v);
    if (BOXES.containsKey(unboxed) && BOXES.containsKey(t)) {
      int from = unboxed.equals("char") ? 1 : WIDENING.indexOf(unboxed);
      return unboxed.equals(t) || from >= 0 && from < WIDENING.indexOf(t);
    }
    if (BOXES.containsKey(v)) {
      return sameType(BOXES.get(v), t);
    }
    return provider.loadFull(value).getSuperTypes().stream().anyMatch(s -> isAssignmentCompatible(s, target));
  }

  protected boolean sameType(String a, String b) {
    return a.equals(b) || a.equals("java.lang." + b) || b.equals("java.lang." + a);
  }
}
