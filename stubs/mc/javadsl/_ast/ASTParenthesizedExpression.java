// Stand-in for the Java language: an expression in parentheses.
package mc.javadsl._ast;

public class ASTParenthesizedExpression extends ASTWithExpression implements ASTExpression {

  public ASTParenthesizedExpression(ASTExpression expression) {
    super(expression);
  }
}
