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

  /** As for the literal's type; an int constant also fits byte, short and char when its value does. */
  public boolean isAssignmentCompatible(ASTLiteral literal, JavaTypeEntry target) {
    String type = literal.getLiteralType();
    if (type.equals("int") && List.of("byte", "short", "char").contains(target.getName())) {
      long value = Long.decode(literal.getSource());
      return target.getName().equals("byte") ? value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE
          : target.getName().equals("short") ? value >= Short.MIN_VALUE && value <= Short.MAX_VALUE
          : value >= 0 && value <= Character.MAX_VALUE;
    }
    return isAssignmentCompatible(JavaTypeEntryCreator.getInstance().create(type), target);
  }

  /** Identity, primitive widening, boxing and unboxing, null to references, subtypes, all to Object. */
  public boolean isAssignmentCompatible(JavaTypeEntry value, JavaTypeEntry target) {
    String v = value.getName();
    String t = target.getName();
    boolean primitiveValue = BOXES.containsKey(v);
    boolean primitiveTarget = BOXES.containsKey(t);
    if (sameType(v, t) || sameType(t, "Object")) {
      return true;
    }
    if (v.equals("null")) {
      return !primitiveTarget;
    }
    if (primitiveValue && primitiveTarget) {
      return isWidening(v, t);
    }
    if (primitiveValue) {
      return sameType(BOXES.get(v), t);
    }
    for (Map.Entry<String, String> box : BOXES.entrySet()) {
      if (primitiveTarget && sameType(v, box.getValue())) {
        return isAssignmentCompatible(JavaTypeEntryCreator.getPrimitiveType(box.getKey()), target);
      }
    }
    for (JavaTypeEntry superType : provider.loadFull(value).getSuperTypes()) {
      if (isAssignmentCompatible(superType, target)) {
        return true;
      }
    }
    return false;
  }

  /** The names are equal, or one is the other in java.lang. */
  protected boolean sameType(String a, String b) {
    return a.equals(b) || a.equals("java.lang." + b) || b.equals("java.lang." + a);
  }

  protected boolean isWidening(String value, String target) {
    if (value.equals("char")) {
      return WIDENING.indexOf(target) >= WIDENING.indexOf("int");
    }
    return WIDENING.indexOf(value) >= 0 && WIDENING.indexOf(value) < WIDENING.indexOf(target);
  }
}
