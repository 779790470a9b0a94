// Stand-in for the OCL language: the types of OCL expressions, through OCLType resolution.
package mc.umlp.ocl.ets.check;

import interfaces2.*;
import interfaces2.helper.SymbolTableInterface;

import java.util.*;

import mc.ast.ASTNode;
import mc.types.ASTTypesConverter;
import mc.types._ast.ASTReturnType;
import mc.umlp.ocl._ast.*;
import mc.umlp.ocl.ets.entries.*;

public class TypeAnalyser {

  private static final TypeAnalyser instance = new TypeAnalyser();

  public static TypeAnalyser getInstance() {
    return instance;
  }

  public OCLTypeEntry getTypeOf(ASTNode node) {
    return node instanceof ASTOCLQualifiedPrimary q ? q.getOCLQualifiedPrimary() != null
        ? getTypeOf(q.getOCLQualifiedPrimary()) : getTypeOfQualifiedPrimaryPart(q, last(q))
        : node instanceof ASTOCLComprehensionPrimary c ? declaredType(c.getExpression(), null)
        : node instanceof ASTOCLParenthizedExpr p
        ? getTypeOf(p.getQualification() != null ? p.getQualification() : p.getExpression())
        : node instanceof ASTOCLLiteral l ? OCLTypeEntryCreator.getInstance().create(l.getLiteralType())
        : node instanceof ASTOCLTypeCastExpr c ? type(c.getType(), node) : null;
  }

  protected int last(ASTOCLQualifiedPrimary primary) {
    return primary.getQualifications() == null ? -1 : primary.getQualifications().size() - 1;
  }

  /** Index -1 is the prefix (this, result, a variable, parameter or type name), i the i-th qualification. */
  public OCLTypeEntry getTypeOfQualifiedPrimaryPart(ASTOCLQualifiedPrimary primary, int index) {
    boolean call = primary.getPostfixQualification() != null && index == last(primary);
    if (index >= 0) {
      return member(getTypeOfQualifiedPrimaryPart(primary, index - 1), primary.getQualifications().get(index), call);
    }
    if (primary.isRes()) {
      for (ASTNode n = primary; n != null; n = n.get_Parent()) {
        if (n instanceof ASTOCLOperationConstraint c
            && c.getOCLOperationSignature() instanceof ASTOCLMethodSignature s) {
          return type(s.getReturnType(), primary);
        }
      }
      return null;
    }
    if (primary.isThis() || primary.isSuper()) {
      return contextType(primary);
    }
    String name = primary.getPrefixIdentifier();
    ASTNode parent = primary.get_Parent();
    if (parent instanceof ASTOCLQualifiedPrimary || parent instanceof ASTOCLComprehensionPrimary
        || parent instanceof ASTOCLParenthizedExpr e && e.getQualification() == primary) {
      return member(parent instanceof ASTOCLQualifiedPrimary q ? getTypeOfQualifiedPrimaryPart(q, last(q))
          : getTypeOf(parent instanceof ASTOCLParenthizedExpr p ? p.getExpression() : parent), name, call);
    }
    for (ASTNode n = primary; n != null; n = n.get_Parent()) {
      OCLTypeEntry declared = declaredType(n, name);
      if (declared != null) {
        return declared;
      }
    }
    OCLTypeEntry type = resolve(name, primary);
    return type != null ? type : member(contextType(primary), name, call);
  }

  protected OCLTypeEntry declaredType(ASTNode node, String name) {
    Object d = node instanceof ASTOCLQuantifierExpr q ? named(name, Arrays.asList(q.getDeclaration()))
        : node instanceof ASTOCLComprehensionExpressionStyle c ? named(name, c.getComprehensionItems().getList())
        : node instanceof ASTOCLOperationConstraint c ? named(name, c.getDeclarations().getList(),
            c.getOCLOperationSignature().getOCLParameters().getParams())
        : node instanceof ASTOCLInvariant i && i.getOCLClassContext() != null
            ? named(name, i.getOCLClassContext().getContextDefinitions()) : null;
    return d instanceof ASTOCLCollectionVarDeclaration v ? getTypeOf(v.getExpression())
        : d instanceof ASTOCLVariableDeclaration v ? v.getType() != null ? type(v.getType(), node)
            : getTypeOf(v.getExpression())
        : d instanceof ASTOCLParameterDeclaration p ? type(p.getType(), node)
        : d instanceof ASTOCLContextDefinition c ? resolve(c.printClassName(), node) : null;
  }

  protected Object named(String name, List<?>... lists) {
    for (List<?> list : lists) {
      for (Object e : list) {
        if (e instanceof ASTOCLNamed n && (name == null || name.equals(n.getName()))
            || e instanceof STEntry s && s.getName().equals(name)) {
          return e;
        }
      }
    }
    return null;
  }

  protected OCLTypeEntry contextType(ASTNode node) {
    for (ASTNode n = node; n != null; n = n.get_Parent()) {
      OCLTypeEntry type = n instanceof ASTOCLOperationConstraint c ? resolve(c.printClassName(), node)
          : n instanceof ASTOCLInvariant ? declaredType(n, null) : null;
      if (type != null) {
        return type;
      }
    }
    return null;
  }

  protected OCLTypeEntry member(OCLTypeEntry owner, String name, boolean call) {
    if (owner == null) {
      return null;
    }
    Object member = named(name, call ? owner.getMethods() : owner.getFields());
    return member instanceof OCLMethodEntry m ? m.getReturnType() : member instanceof OCLFieldEntry f ? f.getType()
        : owner.getSuperTypes().stream().map(s -> member(s, name, call)).filter(Objects::nonNull).findFirst().orElse(null);
  }

  protected OCLTypeEntry type(ASTReturnType type, ASTNode node) {
    OCLTypeEntry entry = ASTTypesConverter.astReturnTypeToTypeEntry(OCLTypeEntryCreator.getInstance(), type);
    OCLTypeEntry resolved = entry == null ? null : resolve(entry.getName(), node);
    return resolved != null ? resolved : entry;
  }

  protected OCLTypeEntry resolve(String name, ASTNode node) {
    ISTEntry entry = new SymbolTableInterface(node).resolve(name, "OCLType", node);
    return entry instanceof OCLTypeEntry t ? t : null;
  }
}
