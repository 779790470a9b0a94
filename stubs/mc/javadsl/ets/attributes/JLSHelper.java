// Stand-in for the Java language: the assignment compatibility rules of the Java language.
package mc.javadsl.ets.attributes;

import interfaces2.helper.SymbolLoadingProvider;

import java.util.*;

import mc.javadsl._ast.*;
import mc.javadsl.ets.entries.*;

public class JLSHelper {

  private static final List<String> WIDENING = List.of("byte", "short", "int", "long", "float", "double");

  private static final Map<String, String> BOXES = Map.of("boolean", "Boolean", "byte", "Byte", "char", "Character",
      "short", "Short", "int", "Integer", "long", "Long", "float", "Float", "double", "Double");

  protected SymbolLoadingProvider provider;

  public JLSHelper(SymbolLoadingProvider provider) {
    this.provider = provider;
  }

  /** A constant of type int or char that fits byte, short or char is assignable to it. */
  public boolean isAssignmentCompatible(ASTExpression value, JavaTypeEntry type, JavaTypeEntry target) {
    Integer c = constant(value);
    String t = target.getName();
    if (c != null && List.of("byte", "short", "char").contains(t)) {
      return c == (t.equals("byte") ? (byte) (int) c : t.equals("short") ? (short) (int) c : (char) (int) c);
    }
    return isAssignmentCompatible(type, target);
  }

  protected Integer constant(ASTExpression e) {
    if (e instanceof ASTLiteral l) {
      String s = l.getSource().replace("_", ""), type = l.getLiteralType();
      return type.equals("char") ? s.length() == 3 ? (int) s.charAt(1) : null : !type.equals("int") ? null
          : (int) (s.matches("0[bB].*") ? Long.parseLong(s.substring(2), 2) : Long.decode(s));
    }
    Integer x = e instanceof ASTWithExpression w ? constant(w.getExpression()) : null;
    Integer y = e instanceof ASTInfixExpression i ? constant(i.getRight()) : (Integer) 0;
    return x == null || y == null ? null : switch (e instanceof ASTInfixExpression i ? i.getOperator()
        : e instanceof ASTUnaryExpression u ? "u" + u.getOperator() : e instanceof ASTParenthesizedExpression ? "" : "?") {
      case "", "u+" -> x;
      case "u-" -> -x;
      case "u~" -> ~x;
      case "+" -> x + y;
      case "-" -> x - y;
      case "*" -> x * y;
      case "/" -> y == 0 ? null : x / y;
      case "%" -> y == 0 ? null : x % y;
      case "&" -> x & y;
      case "|" -> x | y;
      case "^" -> x ^ y;
      case "<<" -> x << y;
      case ">>" -> x >> y;
      case ">>>" -> x >>> y;
      default -> null;
    };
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
      return sameType(BOXES.get(v), t) || WIDENING.contains(v) && sameType(t, "Number");
    }
    return provider.loadFull(value).getSuperTypes().stream().anyMatch(s -> isAssignmentCompatible(s, target));
  }

  protected boolean sameType(String a, String b) {
    return a.equals(b) || a.equals("java.lang." + b) || b.equals("java.lang." + a);
  }
}
