// Stand-in for the OCL language: parses one constraint (see SYNTAX.md, OCL subset).
package mc.umlp.ocl._parser;

import static mc.grammar.MonticoreParser.*;

import java.util.*;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;
import mc.types._ast.*;
import mc.types._parser.TypesMCConcreteParser;
import mc.umlp.ocl._ast.*;

public class OCLOCLConstraintMCConcreteParser extends TypesMCConcreteParser {

  protected static final Set<String> KEYWORDS = Set.of(("context inv pre post let forall exists in implies and or not"
      + " new this super result true false null").split(" "));

  protected static final String[] LEVELS = {"implies", "or ||", "and &&", "== !=", "< <= > >=", "+ -", "* /"};

  protected interface Rule<T> {
    T parse() throws RecognitionException;
  }

  public OCLOCLConstraintMCConcreteParser(String name) {
    super(name);
  }

  @Override
  protected boolean isReserved(String word) {
    return KEYWORDS.contains(word);
  }

  /** Leaves a trailing ";" to the enclosing parser. */
  @Override
  public ASTNode parseRule() throws RecognitionException {
    boolean context = accept("context");
    if (!context || !ahead(() -> is("new") || returnType() != null && qualifiedName() != null && is("("))) {
      ASTOCLClassContext definitions = context ? items(new ASTOCLClassContext(),
          () -> new ASTOCLContextDefinition(qualifiedName(), isIdent(0) ? ident() : null)) : null;
      return new ASTOCLInvariant(definitions, accept("inv") ? label() : null, expression(0));
    }
    ASTOCLOperationSignature signature;
    if (accept("new")) {
      signature = new ASTOCLConstructorSignature(referenceType(), parameters());
    } else {
      ASTReturnType returnType = returnType();
      ASTQualifiedName className = new ASTQualifiedName();
      do {
        className.getParts().add(then(ident(), "."));
      } while (!isAt(1, "("));
      signature = new ASTOCLMethodSignature(returnType, className, ident(), parameters());
    }
    ASTOCLDeclarationList declarations = new ASTOCLDeclarationList();
    if (accept("let")) {
      // a ";" is taken only before another declaration, else left to the enclosing parser
      do {
        declarations.getList().add(new ASTOCLVariableDeclaration(isAt(1, "=") ? null : type(), then(ident(), "="),
            expression(0)));
      } while (ahead(() -> accept(";") && (isAt(1, "=") || type() != null) && isIdent(0) && isAt(1, "="))
          && accept(";"));
    }
    String preName = null, postName = null;
    ASTOCLExpression pre = null, post = null;
    if (accept("pre")) {
      preName = label();
      pre = expression(0);
    }
    if (accept("post")) {
      postName = label();
      post = expression(0);
    }
    return new ASTOCLOperationConstraint(signature, declarations, preName, pre, postName, post);
  }

  protected boolean ahead(Rule<Boolean> rule) {
    int m = mark();
    try {
      return rule.parse();
    } catch (RecognitionException e) {
      return false;
    } finally {
      reset(m);
    }
  }

  protected String acceptAny(String... texts) {
    for (String text : texts) {
      if (accept(text)) {
        return text;
      }
    }
    return null;
  }

  protected <T, L extends ASTOCLList<T>> L items(L list, Rule<? extends T> item) throws RecognitionException {
    do {
      list.getList().add(item.parse());
    } while (accept(","));
    return list;
  }

  protected <T, L extends ASTOCLList<T>> L parenthesized(L list, Rule<? extends T> item) throws RecognitionException {
    expect("(");
    return then(is(")") ? list : items(list, item), ")");
  }

  protected <T> T then(T value, String text) throws RecognitionException {
    expect(text);
    return value;
  }

  protected String label() throws RecognitionException {
    return then(isIdent(0) ? ident() : null, ":");
  }

  protected ASTQualifiedName qualifiedName() throws RecognitionException {
    ASTQualifiedName name = new ASTQualifiedName();
    do {
      name.getParts().add(ident());
    } while (accept("."));
    return name;
  }

  protected ASTOCLParameters parameters() throws RecognitionException {
    return parenthesized(new ASTOCLParameters(), () -> new ASTOCLParameterDeclaration(type(), ident()));
  }

  protected ASTOCLExpression expression(int level) throws RecognitionException {
    if (level < LEVELS.length) {
      ASTOCLExpression left = expression(level + 1);
      for (String op; (op = acceptAny(LEVELS[level].split(" "))) != null;) {
        left = new ASTOCLInfixExpression(left, op, expression(level + 1));
      }
      return left;
    }
    boolean forall = accept("forall");
    if (forall || accept("exists")) {
      return forall ? new ASTOCLForallExpr(then(collectionVar(), ":"), expression(0))
          : new ASTOCLExistsExpr(then(collectionVar(), ":"), expression(0));
    }
    String op = acceptAny("!", "not", "-");
    return op != null ? new ASTOCLInfixExpression(null, op, expression(level)) : primary();
  }

  protected ASTOCLCollectionVarDeclaration collectionVar() throws RecognitionException {
    return new ASTOCLCollectionVarDeclaration(then(ident(), "in"), expression(0));
  }

  protected ASTOCLComprehensionItem comprehensionItem() throws RecognitionException {
    return isIdent(0) && isAt(1, "in") ? collectionVar() : expression(0);
  }

  protected boolean literalAhead() {
    return la(0).kind > IDENT && la(0).kind < OPERATOR || is("true") || is("false") || is("null");
  }

  protected ASTOCLPrimary primary() throws RecognitionException {
    if (accept("(")) {
      if (ahead(() -> type() != null && accept(")") && (literalAhead() || isIdent(0)
          || acceptAny("(", "{", "this", "super", "result") != null))) {
        return new ASTOCLTypeCastExpr(then(type(), ")"), primary());
      }
      return new ASTOCLParenthizedExpr(then(expression(0), ")"), accept(".") ? qualifiedPrimary() : null);
    }
    String kind = (is("Set") || is("List")) && isAt(1, "{") ? next() : null;
    if (accept("{")) {
      ASTOCLComprehensionItemList items = new ASTOCLComprehensionItemList();
      ASTOCLComprehensionItem head = comprehensionItem();
      if (head instanceof ASTOCLCollectionVarDeclaration var) {
        // {x in s | items} stands for {x | x in s, items}
        items.getList().add(var);
        head = new ASTOCLQualifiedPrimary(var.getName(), null, null, null, null);
      }
      expect("|");
      return new ASTOCLComprehensionPrimary(kind, new ASTOCLComprehensionExpressionStyle((ASTOCLExpression) head,
          then(items(items, this::comprehensionItem), "}")), accept(".") ? qualifiedPrimary() : null);
    }
    return literalAhead() ? new ASTOCLLiteral(next()) : qualifiedPrimary();
  }

  protected ASTOCLQualifiedPrimary qualifiedPrimary() throws RecognitionException {
    String keyword = acceptAny("this", "super", "result");
    String prefix = keyword == null ? ident() : null;
    List<String> names = new ArrayList<>();
    while (is(".") && isIdent(1)) {
      next();
      names.add(ident());
    }
    ASTOCLArgumentQualification arguments = is("(") ? parenthesized(new ASTOCLArgumentQualification(),
        () -> expression(0)) : null;
    return new ASTOCLQualifiedPrimary(prefix, keyword, names.isEmpty() ? null : names, arguments,
        arguments != null && accept(".") ? qualifiedPrimary() : null);
  }
}
