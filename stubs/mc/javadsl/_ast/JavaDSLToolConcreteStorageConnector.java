// Stand-in for the outside Java language: gives the Java type of an expression through the symbol table.
package mc.javadsl._ast;

import interfaces2.ISTEntry;
import interfaces2.helper.SymbolTableInterface;

import java.util.List;

import mc.ast.ASTNode;
import mc.javadsl.ets.entries.*;
import mc.types.ASTTypesConverter;
import mc.types._ast.ASTType;

public class JavaDSLToolConcreteStorageConnector {

  private static final List<String> PROMOTION = List.of("int", "long", "float", "double");

  protected SymbolTableInterface symtab;

  public void setSymbolTable(SymbolTableInterface symtab) {
    this.symtab = symtab;
  }

  /** The type of the expression, or null when it has none that can be found. */
  public JavaTypeEntry getJavaTypeEntry(ASTNode node) {
    if (node instanceof ASTLiteral) {
      return named(((ASTLiteral) node).getLiteralType());
    } else if (node instanceof ASTQualifiedName) {
      return nameType(((ASTQualifiedName) node).getParts(), node);
    } else if (node instanceof ASTFieldAccess) {
      ASTFieldAccess access = (ASTFieldAccess) node;
      return fieldType(getJavaTypeEntry(access.getQualification()), access.getName());
    } else if (node instanceof ASTClassInstantiation) {
      return type(((ASTClassInstantiation) node).getType(), node);
    } else if (node instanceof ASTCastExpression) {
      return type(((ASTCastExpression) node).getType(), node);
    } else if (node instanceof ASTMethodInvocation) {
      return invocationType((ASTMethodInvocation) node);
    } else if (node instanceof ASTParenthesizedExpression) {
      return getJavaTypeEntry(((ASTParenthesizedExpression) node).getExpression());
    } else if (node instanceof ASTAssignmentExpression) {
      return getJavaTypeEntry(((ASTAssignmentExpression) node).getLeftHand());
    } else if (node instanceof ASTConditionalExpression) {
      return getJavaTypeEntry(((ASTConditionalExpression) node).getTrueExpression());
    } else if (node instanceof ASTPostfixExpression) {
      return getJavaTypeEntry(((ASTPostfixExpression) node).getExpression());
    } else if (node instanceof ASTInstanceofExpression) {
      return named("boolean");
    } else if (node instanceof ASTPrefixExpression) {
      ASTPrefixExpression prefix = (ASTPrefixExpression) node;
      JavaTypeEntry operand = getJavaTypeEntry(prefix.getExpression());
      return prefix.getOperator().equals("!") ? named("boolean")
          : prefix.getOperator().length() == 2 ? operand : promote(operand, operand);
    } else if (node instanceof ASTInfixExpression) {
      return infixType((ASTInfixExpression) node);
    } else if (node instanceof ASTArrayAccess) {
      JavaTypeEntry array = getJavaTypeEntry(((ASTArrayAccess) node).getExpression());
      return array == null || !array.getName().endsWith("[]") ? null
          : resolveType(array.getName().substring(0, array.getName().length() - 2), node);
    }
    return null;
  }

  protected JavaTypeEntry named(String name) {
    return JavaTypeEntryCreator.getInstance().create(name);
  }

  /** The resolved type of that name, or an unresolved entry of the name. */
  protected JavaTypeEntry resolveType(String name, ASTNode node) {
    ISTEntry entry = symtab.resolve(name, "JavaType", node);
    return entry instanceof JavaTypeEntry ? (JavaTypeEntry) entry : named(name);
  }

  protected JavaTypeEntry type(ASTType type, ASTNode node) {
    return resolveType(ASTTypesConverter.astTypeToTypeEntry(JavaTypeEntryCreator.getInstance(), type).getName(), node);
  }

  /** A local variable, parameter or field, or a type followed by its fields, then fields of fields. */
  protected JavaTypeEntry nameType(List<String> parts, ASTNode node) {
    int start = parts.get(0).equals("this") ? 1 : 0;
    JavaTypeEntry type = null;
    if (start < parts.size()) {
      ASTType local = localType(parts.get(start), node);
      ISTEntry field = symtab.resolve(parts.get(start), "Field", node);
      type = local != null ? type(local, node) : field instanceof FieldEntry ? ((FieldEntry) field).getType() : null;
    }
    for (int i = start + 1; type == null && i <= parts.size(); i++) {
      ISTEntry entry = symtab.resolve(String.join(".", parts.subList(0, i)), "JavaType", node);
      type = entry instanceof JavaTypeEntry ? (JavaTypeEntry) entry : null;
      start = i - 1;
    }
    for (int i = start + 1; i < parts.size() && type != null; i++) {
      type = fieldType(type, parts.get(i));
    }
    return type;
  }

  /** The type of the local variable declared before the node in an enclosing block. */
  protected ASTType localType(String name, ASTNode node) {
    for (ASTNode child = node, parent = node.get_Parent(); parent != null; child = parent, parent = parent.get_Parent()) {
      for (ASTStatement s : parent instanceof ASTBlockStatement ? ((ASTBlockStatement) parent).getStatements()
          : List.<ASTStatement>of()) {
        if (s == child) {
          break;
        }
        for (ASTVariableDeclarator d : s instanceof ASTLocalVariableDeclaration
            ? ((ASTLocalVariableDeclaration) s).getDeclarators() : List.<ASTVariableDeclarator>of()) {
          if (d.getName().equals(name)) {
            return ((ASTLocalVariableDeclaration) s).getType();
          }
        }
      }
    }
    return null;
  }

  /** The type of the field of that name in the type or its super types. */
  protected JavaTypeEntry fieldType(JavaTypeEntry type, String name) {
    if (type == null) {
      return null;
    }
    load(type);
    for (FieldEntry field : type.getFields()) {
      if (field.getName().equals(name)) {
        return field.getType();
      }
    }
    for (JavaTypeEntry superType : type.getSuperTypes()) {
      JavaTypeEntry found = fieldType(superType, name);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  protected JavaTypeEntry invocationType(ASTMethodInvocation node) {
    List<String> name = node.getName();
    String method = name.get(name.size() - 1);
    int arguments = node.getArguments().getExpressions().size();
    JavaTypeEntry owner = node.getQualification() != null ? getJavaTypeEntry(node.getQualification())
        : name.size() > 1 ? nameType(name.subList(0, name.size() - 1), node) : null;
    if (owner == null && name.size() == 1) {
      ISTEntry entry = symtab.resolve(method, "Method", node);
      return entry instanceof MethodEntry ? ((MethodEntry) entry).getReturnType() : null;
    }
    for (MethodEntry m : owner == null ? List.<MethodEntry>of() : load(owner).getMethods()) {
      if (m.getName().equals(method) && m.getParameters().size() == arguments) {
        return m.getReturnType();
      }
    }
    return null;
  }

  protected JavaTypeEntry infixType(ASTInfixExpression node) {
    JavaTypeEntry left = getJavaTypeEntry(node.getLeft());
    JavaTypeEntry right = getJavaTypeEntry(node.getRight());
    String op = node.getOperator();
    if (List.of("==", "!=", "<", ">", "<=", ">=", "&&", "||").contains(op)
        || List.of("&", "|", "^").contains(op) && left != null && left.getName().equals("boolean")) {
      return named("boolean");
    }
    if (op.equals("+") && (isString(left) || isString(right))) {
      return named("String");
    }
    return op.startsWith("<<") || op.startsWith(">>") ? promote(left, left) : promote(left, right);
  }

  protected boolean isString(JavaTypeEntry type) {
    return type != null && (type.getName().equals("String") || type.getName().equals("java.lang.String"));
  }

  /** Binary numeric promotion: the wider of the operands, at least int; null for non-numbers. */
  protected JavaTypeEntry promote(JavaTypeEntry left, JavaTypeEntry right) {
    if (left == null || right == null) {
      return null;
    }
    int index = Math.max(rank(left.getName()), rank(right.getName()));
    return rank(left.getName()) < 0 || rank(right.getName()) < 0 ? null : named(PROMOTION.get(index));
  }

  protected int rank(String primitive) {
    return List.of("byte", "short", "char").contains(primitive) ? 0 : PROMOTION.indexOf(primitive);
  }

  protected JavaTypeEntry load(JavaTypeEntry type) {
    try {
      type.loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
    } catch (interfaces2.helper.EntryLoadingErrorException e) {
      symtab.getErrorDelegator().addWarning(e.getMessage());
    }
    return type;
  }
}
