/*
 * Turns a CD syntax tree back into concrete syntax through the inherited printer p. The
 * compilation unit prints its package and imports, then the class diagram, whose types,
 * associations and invariants follow in that order. Classes, interfaces and enums share printType
 * for modifiers, keyword and name, printTypes for optional extends, implements or throws lists,
 * and printMembers for the body. Constructors and methods share printSignatureEnd, and nested
 * nodes are handed on through out or through the inherited list print with a separator.
 */
package mc.umlp.cd.prettyprint;

import java.util.List;

import mc.ast.*;
import mc.common._ast.ASTMCImportStatement;
import mc.helper.NameHelper;
import mc.umlp.cd._ast.*;

public class CDConcretePrettyPrinter extends ConcretePrettyPrinter {

  public void print(ASTMCCompilationUnit node) {
    // An empty package list prints no package line at all.
    if (!node.getPackage().isEmpty()) {
      p.println("package " + NameHelper.dotSeparatedStringFromList(node.getPackage()) + ";");
    }
    for (ASTMCImportStatement i : node.getImportStatements()) {
      out(i);
    }
    out(node.getType());
  }

  public void print(ASTMCImportStatement node) {
    p.println("import " + NameHelper.importStatementToString(node) + ";");
  }

  public void print(ASTCDDefinition node) {
    p.println("classdiagram " + node.getName() + " {");
    p.indent();
    print(node.getTypes(), "");
    print(node.getAssociations(), "");
    print(node.getInvariants(), "");
    p.unindent();
    p.println("}");
  }

  public void print(ASTModifier node) {
    for (String keyword : node.getKeywords()) {
      // Each keyword carries its own trailing space, so the following keyword or type prints right
      // after it, as in "public abstract class A".
      p.print(keyword + " ");
    }
  }

  public void print(ASTCDClass node) {
    printType(node, "class");
    if (!node.getTypeParameters().isEmpty()) {
      // Type parameters follow the name directly, as in "class A<X, Y>".
      p.print("<" + String.join(", ", node.getTypeParameters()) + ">");
    }
    printTypes(" extends ", node.getSuperclasses());
    printTypes(" implements ", node.getInterfaces());
    // Classes and interfaces pass no constants; only an enum prints a constants line.
    printMembers(node, List.of());
  }

  public void print(ASTCDInterface node) {
    printType(node, "interface");
    printTypes(" extends ", node.getInterfaces());
    printMembers(node, List.of());
  }

  public void print(ASTCDEnum node) {
    printType(node, "enum");
    printTypes(" implements ", node.getInterfaces());
    printMembers(node, node.getConstants());
  }

  protected void printType(ASTCDType node, String keyword) {
    out(node.getModifier());
    p.print(keyword + " " + node.getName());
  }

  protected void printTypes(String keyword, List<? extends ASTNode> types) {
    if (!types.isEmpty()) {
      p.print(keyword);
      print(types, ", ");
    }
  }

  protected void printMembers(ASTCDType node, List<ASTCDEnumConstant> constants) {
    // A type with no members at all ends with ";" instead of a body, as in "class Magazine;".
    if (constants.isEmpty() && node.getAttributes().isEmpty() && node.getConstructors().isEmpty()
        && node.getMethods().isEmpty() && node.getInvariants().isEmpty()) {
      p.println(";");
      return;
    }
    p.println(" {");
    p.indent();
    if (node instanceof ASTCDEnum) {
      print(constants, ", ");
      // The semicolon after the constants prints even when there are none, so an enum F holding
      // only a field k prints a lone ";" line before "int k;".
      p.println(";");
    }
    print(node.getAttributes(), "");
    print(node.getConstructors(), "");
    print(node.getMethods(), "");
    print(node.getInvariants(), "");
    p.unindent();
    p.println("}");
  }

  public void print(ASTCDEnumConstant node) {
    p.print(node.getName());
    if (!node.getArguments().isEmpty()) {
      p.print("(");
      print(node.getArguments(), ", ");
      p.print(")");
    }
  }

  public void print(ASTCDAttribute node) {
    out(node.getModifier());
    out(node.getType());
    p.print(" " + node.getName());
    if (node.getValue() != null) {
      p.print(" = ");
      out(node.getValue());
    }
    p.println(";");
  }

  public void print(ASTCDConstructor node) {
    out(node.getModifier(), node.getName());
    printSignatureEnd(node);
  }

  public void print(ASTCDMethod node) {
    out(node.getModifier());
    if (!node.getTypeParameters().isEmpty()) {
      // Method type parameters come before the return type, as in "<T> void m();".
      p.print("<" + String.join(", ", node.getTypeParameters()) + "> ");
    }
    out(node.getReturnType(), " " + node.getName());
    printSignatureEnd(node);
  }

  protected void printSignatureEnd(ASTCDOperation node) {
    p.print("(");
    print(node.getParameters(), ", ");
    p.print(")");
    printTypes(" throws ", node.getExceptions());
    // Without a body the signature ends in ";" and a newline; with a body, a space separates the
    // signature from it.
    out(node.getBody() == null ? "" : " ", node.getBody(), node.getBody() == null ? ";\n" : "\n");
  }

  public void print(ASTCDParameter node) {
    out(node.getType());
    p.print((node.isEllipsis() ? "... " : " ") + node.getName());
  }

  public void print(ASTCDAssociation node) {
    // Kind first, then "/" when derived, then the optional name, as in "association /n".
    p.print(node.getKind() + (node.isDerived() ? " /" : "") + (node.getName() == null ? "" : " " + node.getName()));
    if (node.getLeftCardinality() != null) {
      p.print(" ");
      out(node.getLeftCardinality());
    }
    p.print(" ");
    out(node.getLeftReferenceType());
    // Each role sits in parentheses on its own side of the direction, giving "[1..*] A (a) -> (b)
    // B [2..5];"; a missing cardinality or role prints nothing.
    p.print((node.getLeftRole() == null ? "" : " (" + node.getLeftRole() + ")") + " " + node.getDirection()
        + (node.getRightRole() == null ? "" : " (" + node.getRightRole() + ")") + " ");
    out(node.getRightReferenceType());
    if (node.getRightCardinality() != null) {
      p.print(" ");
      out(node.getRightCardinality());
    }
    p.println(";");
  }

  public void print(ASTCDCardinality node) {
    p.print("[" + node + "]");
  }

  public void print(ASTCDInvariant node) {
    // A null kind gives "inv: ...", while a kind gives "inv java: ..." and the like.
    p.print("inv" + (node.getKind() == null ? "" : " " + node.getKind()) + ": ");
    out(node.getContent());
    p.println(";");
  }
}
