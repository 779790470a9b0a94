// Stand-in for the symbol table framework: codes of symbol table warnings.
package interfaces2;

public enum EtsErrorCode {
  QualificationFailed
}
