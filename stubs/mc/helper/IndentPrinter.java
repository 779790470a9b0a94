// Stand-in for the framework: collects printed text and indents it by block level.
package mc.helper;

public class IndentPrinter {

  protected StringBuilder content = new StringBuilder();

  protected int level = 0;

  protected boolean lineStart = true;

  public void print(Object o) {
    for (char c : String.valueOf(o).toCharArray()) {
      if (lineStart && c != '\n') {
        content.append("  ".repeat(level));
      }
      content.append(c);
      lineStart = c == '\n';
    }
  }

  public void println(Object o) {
    print(o);
    print("\n");
  }

  public void indent() {
    level++;
  }

  public void unindent() {
    level--;
  }

  public String getContent() {
    return content.toString();
  }
}
