// Stand-in for the outside OCL language: the types of OCL expressions, through OCLType resolution.
package mc.umlp.ocl.ets.check;

import interfaces2.ISTEntry;
import interfaces2.helper.SymbolTableInterface;

import java.util.List;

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

  /** The type of a qualified primary, a comprehension (its element type), a literal or a cast. */
  public OCLTypeEntry getTypeOf(ASTNode node) {
    if (node instanceof ASTOCLQualifiedPrimary q) {
      return q.getOCLQualifiedPrimary() != null ? getTypeOf(q.getOCLQualifiedPrimary())
          : getTypeOfQualifiedPrimaryPart(q, q.getQualifications() == null ? -1 : q.getQualifications().size() - 1);
    }
    if (node instanceof ASTOCLComprehensionPrimary c) {
      return declaredType(c.getExpression(), null, null);
    }
    if (node instanceof ASTOCLParenthizedExpr p) {
      return getTypeOf(p.getQualification() != null ? p.getQualification() : p.getExpression());
    }
    if (node instanceof ASTOCLLiteral l) {
      return OCLTypeEntryCreator.getInstance().create(l.getLiteralType());
    }
    return node instanceof ASTOCLTypeCastExpr c ? type(c.getType(), node) : null;
  }

  /** Index -1 is the prefix (this, result, a variable, parameter or type name), i the i-th qualification. */
  public OCLTypeEntry getTypeOfQualifiedPrimaryPart(ASTOCLQualifiedPrimary primary, int index) {
    List<String> names = primary.getQualifications();
    boolean call = primary.getPostfixQualification() != null;
    if (index >= 0) {
      return member(getTypeOfQualifiedPrimaryPart(primary, index - 1), names.get(index),
          call && index == names.size() - 1);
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
      return contextType(primary, null);
    }
    String name = primary.getPrefixIdentifier();
    ASTNode parent = primary.get_Parent();
    if (parent instanceof ASTOCLQualifiedPrimary || parent instanceof ASTOCLParenthizedExpr
        || parent instanceof ASTOCLComprehensionPrimary) {
      OCLTypeEntry owner = parent instanceof ASTOCLQualifiedPrimary q ? getTypeOfQualifiedPrimaryPart(q,
          q.getQualifications() == null ? -1 : q.getQualifications().size() - 1)
          : getTypeOf(parent instanceof ASTOCLParenthizedExpr p ? p.getExpression() : parent);
      return member(owner, name, call && names == null);
    }
    for (ASTNode n = primary; n != null; n = n.get_Parent()) {
      OCLTypeEntry declared = declaredType(n, name, primary);
      if (declared != null) {
        return declared;
      }
    }
    OCLTypeEntry type = resolve(name, primary);
    return type != null ? type : member(contextType(primary, null), name, false);
  }

  /** The type of the node's variable or parameter of that name (for null, a comprehension's first). */
  protected OCLTypeEntry declaredType(ASTNode node, String name, ASTNode from) {
    if (node instanceof ASTOCLQuantifierExpr q && q.getDeclaration() != null
        && q.getDeclaration().getName().equals(name)) {
      return getTypeOf(q.getDeclaration().getExpression());
    }
    if (node instanceof ASTOCLComprehensionExpressionStyle c) {
      for (ASTOCLComprehensionItem item : c.getComprehensionItems().getList()) {
        if (item instanceof ASTOCLCollectionVarDeclaration v && (name == null || v.getName().equals(name))) {
          return getTypeOf(v.getExpression());
        }
      }
    }
    if (node instanceof ASTOCLOperationConstraint c) {
      for (ASTOCLDeclaration d : c.getDeclarations().getList()) {
        if (d instanceof ASTOCLVariableDeclaration v && v.getName().equals(name)) {
          return v.getType() != null ? type(v.getType(), from) : getTypeOf(v.getExpression());
        }
      }
      for (ASTOCLParameterDeclaration p : c.getOCLOperationSignature().getOCLParameters().getParams()) {
        if (p.getName().equals(name)) {
          return type(p.getType(), from);
        }
      }
    }
    return node instanceof ASTOCLInvariant ? contextType(node, name) : null;
  }

  /** The context class, or the class of the context variable of that name. */
  protected OCLTypeEntry contextType(ASTNode node, String variable) {
    for (ASTNode n = node; n != null; n = n.get_Parent()) {
      if (n instanceof ASTOCLOperationConstraint c) {
        return variable == null ? resolve(c.printClassName(), node) : null;
      }
      if (n instanceof ASTOCLInvariant i && i.getOCLClassContext() != null) {
        for (ASTOCLContextDefinition c : i.getOCLClassContext().getContextDefinitions()) {
          if (variable == null || variable.equals(c.getName())) {
            return resolve(c.printClassName(), node);
          }
        }
      }
    }
    return null;
  }

  protected OCLTypeEntry member(OCLTypeEntry owner, String name, boolean call) {
    if (owner == null) {
      return null;
    }
    if (call) {
      for (OCLMethodEntry m : owner.getMethods()) {
        if (m.getName().equals(name)) {
          return m.getReturnType();
        }
      }
      return null;
    }
    for (OCLFieldEntry f : owner.getFields()) {
      if (f.getName().equals(name)) {
        return f.getType();
      }
    }
    for (OCLTypeEntry superType : owner.getSuperTypes()) {
      OCLTypeEntry found = member(superType, name, false);
      if (found != null) {
        return found;
      }
    }
    return null;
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
