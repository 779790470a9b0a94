/*
 * Tells the final attribute check whether a Java body assigns a given attribute. The overloads
 * narrow step by step from any node to a block, its statements, expression statements and finally
 * assignments, choosing by the static type of the argument. Only direct statements of the outer
 * block are inspected.
 */
package mc.umlp.cd.ets.cocos;

import mc.ast.ASTNode;
import mc.javadsl._ast.ASTAssignmentExpression;
import mc.javadsl._ast.ASTBlockStatement;
import mc.javadsl._ast.ASTExpressionStatement;
import mc.javadsl._ast.ASTQualifiedName;
import mc.javadsl._ast.ASTStatement;
import mc.types.ASTTypesConverter;
import mc.umlp.cd.ets.cocos.attributes.InitializationOfFinalAttributesChecker;

public class CDJavaInitializationOfFinalAttributesChecker extends InitializationOfFinalAttributesChecker {


  /**
   * Anything that is not a block, including null, yields false.
   */
  protected boolean isAttributeSet(ASTNode body, String name) {
    if (body instanceof ASTBlockStatement) {
      return isAttributeSet((ASTBlockStatement) body, name);
    }
    return false;
  }
  
  protected boolean isAttributeSet(ASTBlockStatement body, String name) {
    for (ASTStatement statement : body.getStatements()) {
      if (isAttributeSet(statement, name)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Nested blocks and control statements are not searched: with name x, { if (c) { x = 1; } }
   * gives false while { x = 1; } gives true.
   */
  protected boolean isAttributeSet(ASTStatement statement, String name) {
    // find only assignments in first block TODO find recursive
    if (statement instanceof ASTExpressionStatement) {
      return isAttributeSet((ASTExpressionStatement) statement, name);
    }
    return false;
  }
  
  protected boolean isAttributeSet(ASTExpressionStatement statement, String name) {
    if (statement.getExpression() instanceof ASTAssignmentExpression) {
      ASTAssignmentExpression expr = (ASTAssignmentExpression) statement.getExpression();
      // The left side is turned into its dotted text and compared exactly, so the assignment
      // counts only when that text equals name.
      if (expr.getLeftHand() instanceof ASTQualifiedName) {
        String var = ASTTypesConverter.astQualifiedNameToString((ASTQualifiedName) expr.getLeftHand());
        if (var.equals(name)) {
          return true;
        }
      }
    }
    return false;
  }
 
}
