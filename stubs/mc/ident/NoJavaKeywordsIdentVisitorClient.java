// Stand-in for the framework: reports identifiers that are Java keywords.
package mc.ident;

import java.util.Set;

import mc.IErrorDelegator;
import mc.ast.ASTNode;

public class NoJavaKeywordsIdentVisitorClient implements IIdentVisitorClient {

  private static final Set<String> KEYWORDS = Set.of("abstract", "assert", "boolean", "break", "byte", "case",
      "catch", "char", "class", "const", "continue", "default", "do", "double", "else", "enum", "extends", "final",
      "finally", "float", "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long",
      "native", "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
      "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void", "volatile",
      "while", "true", "false", "null");

  private static NoJavaKeywordsIdentVisitorClient inst;

  public static NoJavaKeywordsIdentVisitorClient getInst() {
    if (inst == null) {
      inst = new NoJavaKeywordsIdentVisitorClient();
    }
    return inst;
  }

  public void checkIdent(String ident, ASTNode node, IErrorDelegator errors) {
    if (KEYWORDS.contains(ident)) {
      errors.addError("0xA1020 The name " + ident + " is a Java keyword");
    }
  }
}
