// Stand-in for the OCL language: reports missing mandatory parts of OCL nodes.
package mc.umlp.ocl._symtab;

import mc.IErrorDelegator;
import mc.ast.*;

public class OCLCardCheckerVisitor extends CardCheckerVisitor {

  public OCLCardCheckerVisitor(IErrorDelegator errors) {
    super(errors);
  }

  /** Checks the mandatory parts of the node's class through their getters; other nodes get " ", no parts. */
  public void visit(ASTNode node) throws ReflectiveOperationException {
    String parts = switch (node.getClass().getSimpleName()) {
      case "ASTOCLCollectionVarDeclaration", "ASTOCLVariableDeclaration" -> "name expression";
      case "ASTOCLForallExpr", "ASTOCLExistsExpr" -> "declaration expression";
      case "ASTOCLParameterDeclaration" -> "type name";
      case "ASTOCLMethodSignature" -> "className methodName";
      case "ASTOCLConstructorSignature" -> "referenceType";
      case "ASTOCLInvariant" -> "expression";
      case "ASTOCLInfixExpression" -> "right";
      case "ASTOCLTypeCastExpr" -> "type expression";
      default -> " ";
    };
    for (String part : parts.split(" ")) {
      check(node, node.getClass().getMethod("get" + Character.toUpperCase(part.charAt(0)) + part.substring(1))
          .invoke(node), part);
    }
  }
}
