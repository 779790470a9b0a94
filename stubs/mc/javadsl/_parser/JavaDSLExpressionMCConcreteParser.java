// Stand-in for the Java language: parses one expression.
package mc.javadsl._parser;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;

public class JavaDSLExpressionMCConcreteParser extends JavaDSLMCConcreteParser {

  public JavaDSLExpressionMCConcreteParser(String name) {
    super(name);
  }

  public ASTNode parseRule() throws RecognitionException {
    return expression();
  }
}
