// Stand-in for the Java language: parses a block { ... }.
package mc.javadsl._parser;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;

public class JavaDSLBlockStatementMCConcreteParser extends JavaDSLMCConcreteParser {

  public JavaDSLBlockStatementMCConcreteParser(String name) {
    super(name);
  }

  public ASTNode parseRule() throws RecognitionException {
    return block();
  }
}
