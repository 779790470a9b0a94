// Stand-in for the symbol table framework: tells which model holds a qualified name.
package interfaces2.helper.modelnamequalifying;

public interface ModelNameQualifierClient {

  String getModelName(String qualifiedName);
}
