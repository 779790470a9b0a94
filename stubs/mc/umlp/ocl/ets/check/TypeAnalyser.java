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
    if (node instanceof ASTOCLQualifiedPrimary) {
      ASTOCLQualifiedPrimary primary = (ASTOCLQualifiedPrimary) node;
      int last = primary.getQualifications() == null ? -1 : primary.getQualifications().size() - 1;
      return primary.getOCLQualifiedPrimary() != null ? getTypeOf(primary.getOCLQualifiedPrimary())
          : getTypeOfQualifiedPrimaryPart(primary, last);
    } else if (node instanceof ASTOCLComprehensionPrimary) {
      for (ASTOCLComprehensionItem item : ((ASTOCLComprehensionPrimary) node).getExpression().getComprehensionItems()
          .getList()) {
        if (item instanceof ASTOCLCollectionVarDeclaration) {
          return getTypeOf(((ASTOCLCollectionVarDeclaration) item).getExpression());
        }
      }
    } else if (node instanceof ASTOCLParenthizedExpr) {
      ASTOCLParenthizedExpr parenthized = (ASTOCLParenthizedExpr) node;
      return getTypeOf(parenthized.getQualification() != null ? parenthized.getQualification()
          : parenthized.getExpression());
    } else if (node instanceof ASTOCLLiteral) {
      return OCLTypeEntryCreator.getInstance().create(((ASTOCLLiteral) node).getLiteralType());
    } else if (node instanceof ASTOCLTypeCastExpr) {
      return type(((ASTOCLTypeCastExpr) node).getType(), node);
    }
    return null;
  }

  /**
   * The type of a part: index -1 is the prefix (this, result, a variable, parameter or type name),
   * index i the i-th qualification, a field or role of the previous part's type, or a method called
   * with the arguments that follow the last one.
   */
  public OCLTypeEntry getTypeOfQualifiedPrimaryPart(ASTOCLQualifiedPrimary primary, int index) {
    if (index >= 0) {
      OCLTypeEntry owner = getTypeOfQualifiedPrimaryPart(primary, index - 1);
      String name = primary.getQualifications().get(index);
      boolean call = index == primary.getQualifications().size() - 1 && primary.getPostfixQualification() != null;
      return call ? method(owner, name) : field(owner, name);
    }
    if (primary.isRes()) {
      for (ASTNode n = primary; n != null; n = n.get_Parent()) {
        if (n instanceof ASTOCLOperationConstraint
            && ((ASTOCLOperationConstraint) n).getOCLOperationSignature() instanceof ASTOCLMethodSignature) {
          return type(((ASTOCLMethodSignature) ((ASTOCLOperationConstraint) n).getOCLOperationSignature())
              .getReturnType(), primary);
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
      OCLTypeEntry owner = getTypeOf(parent instanceof ASTOCLParenthizedExpr
          ? ((ASTOCLParenthizedExpr) parent).getExpression() : parent);
      return primary.getQualifications() == null && primary.getPostfixQualification() != null
          ? method(owner, name) : field(owner, name);
    }
    for (ASTNode n = primary; n != null; n = n.get_Parent()) {
      OCLTypeEntry declared = declaredType(n, name, primary);
      if (declared != null) {
        return declared;
      }
    }
    OCLTypeEntry type = resolve(name, primary);
    return type != null ? type : field(contextType(primary, null), name);
  }

  /** The type of a variable or parameter of that name that the node declares, or null. */
  protected OCLTypeEntry declaredType(ASTNode node, String name, ASTNode from) {
    ASTOCLCollectionVarDeclaration variable = node instanceof ASTOCLForallExpr
        ? ((ASTOCLForallExpr) node).getDeclaration() : node instanceof ASTOCLExistsExpr
        ? ((ASTOCLExistsExpr) node).getDeclaration() : null;
    if (variable != null && variable.getName().equals(name)) {
      return getTypeOf(variable.getExpression());
    }
    if (node instanceof ASTOCLComprehensionExpressionStyle) {
      for (ASTOCLComprehensionItem item : ((ASTOCLComprehensionExpressionStyle) node).getComprehensionItems()
          .getList()) {
        if (item instanceof ASTOCLCollectionVarDeclaration && ((ASTOCLCollectionVarDeclaration) item).getName()
            .equals(name)) {
          return getTypeOf(((ASTOCLCollectionVarDeclaration) item).getExpression());
        }
      }
    }
    if (node instanceof ASTOCLOperationConstraint) {
      ASTOCLOperationConstraint constraint = (ASTOCLOperationConstraint) node;
      for (ASTOCLDeclaration d : constraint.getDeclarations().getList()) {
        ASTOCLVariableDeclaration v = (ASTOCLVariableDeclaration) d;
        if (v.getName().equals(name)) {
          return v.getType() != null ? type(v.getType(), from) : getTypeOf(v.getExpression());
        }
      }
      ASTOCLOperationSignature signature = constraint.getOCLOperationSignature();
      for (ASTOCLParameterDeclaration p : (signature instanceof ASTOCLMethodSignature
          ? ((ASTOCLMethodSignature) signature).getOCLParameters()
          : ((ASTOCLConstructorSignature) signature).getOCLParameters()).getParams()) {
        if (p.getName().equals(name)) {
          return type(p.getType(), from);
        }
      }
    }
    return node instanceof ASTOCLInvariant ? contextType(node, name) : null;
  }

  /** The class of the enclosing constraint's context, or of the context variable of that name. */
  protected OCLTypeEntry contextType(ASTNode node, String variable) {
    for (ASTNode n = node; n != null; n = n.get_Parent()) {
      if (n instanceof ASTOCLOperationConstraint) {
        return variable == null ? resolve(((ASTOCLOperationConstraint) n).printClassName(), node) : null;
      }
      if (n instanceof ASTOCLInvariant && ((ASTOCLInvariant) n).getOCLClassContext() != null) {
        for (ASTOCLContextDefinition c : ((ASTOCLInvariant) n).getOCLClassContext().getContextDefinitions()) {
          if (variable == null || variable.equals(c.getName())) {
            return resolve(c.printClassName(), node);
          }
        }
      }
    }
    return null;
  }

  protected OCLTypeEntry field(OCLTypeEntry owner, String name) {
    for (OCLFieldEntry f : owner == null ? List.<OCLFieldEntry>of() : owner.getFields()) {
      if (f.getName().equals(name)) {
        return f.getType();
      }
    }
    for (OCLTypeEntry superType : owner == null ? List.<OCLTypeEntry>of() : owner.getSuperTypes()) {
      OCLTypeEntry found = field(superType, name);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  protected OCLTypeEntry method(OCLTypeEntry owner, String name) {
    for (OCLMethodEntry m : owner == null ? List.<OCLMethodEntry>of() : owner.getMethods()) {
      if (m.getName().equals(name)) {
        return m.getReturnType();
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
    return entry instanceof OCLTypeEntry ? (OCLTypeEntry) entry : null;
  }
}
