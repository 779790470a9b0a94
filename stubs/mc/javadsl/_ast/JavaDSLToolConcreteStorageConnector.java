// Stand-in for the Java language: gives the Java type of an expression through the symbol table.
package mc.javadsl._ast;

import interfaces2.helper.*;
import interfaces2.namespaces.NameSpace;

import java.util.*;

import mc.ast.ASTNode;
import mc.javadsl.ets.attributes.JLSHelper;
import mc.javadsl.ets.entries.*;
import mc.types.ASTTypesConverter;
import mc.types._ast.ASTType;

public class JavaDSLToolConcreteStorageConnector {

  private static final List<String> NUMERIC = List.of("byte", "short", "char", "int", "long", "float", "double"),
      STRING = List.of("String", "java.lang.String");

  protected SymbolTableInterface symtab;

  public void setSymbolTable(SymbolTableInterface symtab) {
    this.symtab = symtab;
  }

  public JavaTypeEntry getJavaTypeEntry(ASTNode node) {
    if (node instanceof ASTUnaryExpression u) {
      JavaTypeEntry operand = getJavaTypeEntry(u.getExpression());
      String op = u.getOperator();
      return op.equals("!") ? named("boolean") : op.length() == 2 ? operand : promote(name(operand), "int");
    }
    if (node instanceof ASTArrayAccess a) {
      String array = name(getJavaTypeEntry(a.getExpression()));
      return array.endsWith("[]") ? resolveType(array.substring(0, array.length() - 2), node) : null;
    }
    // Java gives c ? 1 : 2.0 the type double, while here the true branch alone decides the type,
    // so this gives int.
    return node instanceof ASTLiteral l ? named(l.getLiteralType())
        : node instanceof ASTQualifiedName n ? nameType(n.getParts(), node)
        : node instanceof ASTFieldAccess a ? fieldType(getJavaTypeEntry(a.getQualification()), a.getName())
        : node instanceof ASTClassInstantiation c ? type(c.getType(), node)
        : node instanceof ASTCastExpression c ? type(c.getType(), node)
        : node instanceof ASTMethodInvocation m ? invocationType(m)
        : node instanceof ASTParenthesizedExpression || node instanceof ASTAssignmentExpression
            ? getJavaTypeEntry(((ASTWithExpression) node).getExpression())
        : node instanceof ASTConditionalExpression c ? getJavaTypeEntry(c.getTrueExpression())
        : node instanceof ASTInstanceofExpression ? named("boolean")
        : node instanceof ASTInfixExpression i ? infixType(i) : null;
  }

  protected String name(JavaTypeEntry type) {
    return type == null ? "" : type.getName();
  }

  protected JavaTypeEntry named(String name) {
    return JavaTypeEntryCreator.getInstance().create(name);
  }

  protected JavaTypeEntry resolve(String name, ASTNode node) {
    return symtab.resolve(name, "JavaType", node) instanceof JavaTypeEntry t ? t : null;
  }

  protected JavaTypeEntry resolveType(String name, ASTNode node) {
    return Objects.requireNonNullElseGet(resolve(name, node), () -> named(name));
  }

  protected JavaTypeEntry type(ASTType type, ASTNode node) {
    return resolveType(ASTTypesConverter.astTypeToTypeEntry(JavaTypeEntryCreator.getInstance(), type).getName(), node);
  }

  protected JavaTypeEntry nameType(List<String> parts, ASTNode node) {
    int next = 1;
    JavaTypeEntry type = symtab.resolve(parts.get(0), "Field", node) instanceof FieldEntry f ? f.getType() : null;
    for (int i = next; type == null && i <= parts.size(); i++) {
      type = resolve(String.join(".", parts.subList(0, i)), node);
      next = i;
    }
    for (int i = next; i < parts.size(); i++) {
      type = fieldType(type, parts.get(i));
    }
    return type;
  }

  protected JavaTypeEntry fieldType(JavaTypeEntry type, String name) {
    if (type == null) {
      return null;
    }
    for (FieldEntry field : load(type).getFields()) {
      if (field.getName().equals(name)) {
        return field.getType();
      }
    }
    return type.getSuperTypes().stream().map(s -> fieldType(s, name)).filter(Objects::nonNull).findFirst().orElse(null);
  }

  protected JavaTypeEntry invocationType(ASTMethodInvocation node) {
    List<String> name = node.getName();
    int last = name.size() - 1;
    JavaTypeEntry owner = node.getExpression() != null ? getJavaTypeEntry(node.getExpression())
        : nameType(last > 0 ? name.subList(0, last) : List.of("this"), node);
    return returnType(owner, name.get(last), node.getArguments().getExpressions(),
        new JLSHelper(new SymbolLoadingProvider(NameSpace.of(node).getResolver())));
  }

  /** The first method of the type or its super types whose parameters the arguments fit. */
  protected JavaTypeEntry returnType(JavaTypeEntry owner, String name, List<ASTExpression> arguments, JLSHelper jls) {
    if (owner == null) {
      return null;
    }
    // Java picks the most specific applicable method, while here the first fitting method in the
    // order getMethods lists them wins, so m(Object) can come ahead of m(String).
    for (MethodEntry m : load(owner).getMethods()) {
      boolean fits = m.getName().equals(name) && m.getParameters().size() == arguments.size();
      for (int i = 0; fits && i < arguments.size(); i++) {
        JavaTypeEntry argument = getJavaTypeEntry(arguments.get(i));
        fits = argument != null && jls.isAssignmentCompatible(argument, m.getParameters().get(i).getType());
      }
      if (fits) {
        return m.getReturnType();
      }
    }
    return owner.getSuperTypes().stream().map(s -> returnType(s, name, arguments, jls)).filter(Objects::nonNull)
        .findFirst().orElse(null);
  }

  protected JavaTypeEntry infixType(ASTInfixExpression node) {
    String left = name(getJavaTypeEntry(node.getExpression())), right = name(getJavaTypeEntry(node.getRight()));
    String op = node.getOperator();
    return List.of("==", "!=", "<", ">", "<=", ">=", "&&", "||").contains(op)
        || List.of("&", "|", "^").contains(op) && left.equals("boolean") ? named("boolean")
        : op.equals("+") && (STRING.contains(left) || STRING.contains(right)) ? named("String")
        : promote(left, op.length() > 1 ? left : right);
  }

  protected JavaTypeEntry promote(String left, String right) {
    int l = NUMERIC.indexOf(left), r = NUMERIC.indexOf(right);
    return l < 0 || r < 0 ? null : named(NUMERIC.get(Math.max(3, Math.max(l, r))));
  }

  protected JavaTypeEntry load(JavaTypeEntry type) {
    try {
      type.loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
    } catch (EntryLoadingErrorException e) {
      symtab.getErrorDelegator().addWarning(e.getMessage());
    }
    return type;
  }
}
