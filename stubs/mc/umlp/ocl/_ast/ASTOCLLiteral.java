// Stand-in for the outside OCL language: a literal as written.
package mc.umlp.ocl._ast;

public class ASTOCLLiteral extends ASTOCLPrimary {

  protected String source;

  public ASTOCLLiteral(String source) {
    this.source = source;
  }

  public String getSource() {
    return source;
  }

  /** "int", "long", "double", "char", "String", "boolean" or "null". */
  public String getLiteralType() {
    String s = source.toLowerCase();
    if (s.startsWith("\"")) {
      return "String";
    }
    if (s.startsWith("'")) {
      return "char";
    }
    if (s.equals("null")) {
      return "null";
    }
    if (s.equals("true") || s.equals("false")) {
      return "boolean";
    }
    if (s.endsWith("l")) {
      return "long";
    }
    boolean hex = s.startsWith("0x");
    return !hex && (s.contains(".") || s.contains("e") || s.endsWith("f") || s.endsWith("d")) ? "double" : "int";
  }
}
