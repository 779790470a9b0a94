// Stand-in for the framework: helpers for dotted names and file names.
package mc.helper;

import java.io.File;
import java.util.List;

import mc.ast.*;
import mc.common._ast.ASTMCImportStatement;

public class NameHelper {

  public static String dotSeparatedStringFromList(List<String> parts) {
    return parts == null ? "" : String.join(".", parts);
  }

  /** True when the file path without its extension ends with the model's package path and name. */
  public static boolean checkFilennameForModel(String filename, String modelName) {
    String path = new File(filename).getPath().replace(File.separatorChar, '/');
    int dot = path.lastIndexOf('.');
    if (dot > path.lastIndexOf('/')) {
      path = path.substring(0, dot);
    }
    String expected = suggestPathForModel(modelName);
    return path.equals(expected) || path.endsWith("/" + expected);
  }

  public static String suggestPathForModel(String modelName) {
    return modelName.replace('.', '/');
  }

  /** "a.b.C" gives "a.b.", a name without a dot gives "". */
  public static String getPackageWithDotFromComplexname(String name) {
    return name.substring(0, name.lastIndexOf('.') + 1);
  }

  public static String getQualifier(String name) {
    return name.lastIndexOf('.') < 0 ? "" : name.substring(0, name.lastIndexOf('.'));
  }

  public static String getSimplenameFromComplexname(String name) {
    return name.substring(name.lastIndexOf('.') + 1);
  }

  public static String firstToUpper(String s) {
    return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }

  public static String astNodeToString(ASTNode node, PrettyPrinter printer) {
    IndentPrinter p = new IndentPrinter();
    printer.prettyPrint(node, p);
    return p.getContent();
  }

  public static String importStatementToString(ASTMCImportStatement statement) {
    return dotSeparatedStringFromList(statement.getImportList()) + (statement.isStar() ? ".*" : "");
  }
}
