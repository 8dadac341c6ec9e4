/*
 * Describes one tap on a candidate overview card, so one listener method can route it. A Type
 * picks the section, viewAll and create pick the action, and at most one payload field is filled
 * in. The static factories each build one fixed combination of these values. The setters stay
 * public, so a caller can still change a value after the factory returns.
 */
package co.mimelix.yellorecruiter.users.overview;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2User;

public class LatestItemClick {
    public enum Type {
        DOCUMENT, DETAILS, FORM
    }

    public interface LatestItemClickListener {
        void onLatestItemClick(LatestItemClick itemClick);
    }

    /**
     * Opens one existing document: the document is carried, and viewAll and create are both false.
     */
    public static LatestItemClick getSingleDocumentClick(RC2Document document) {
        final LatestItemClick itemClick = new LatestItemClick();
        itemClick.setType(Type.DOCUMENT);
        itemClick.setDocument(document);
        itemClick.setViewAll(false);
        itemClick.setCreate(false);
        return itemClick;
    }

    /**
     * Starts adding a document for the given candidate. Only the candidate is carried, because no
     * document exists yet.
     */
    public static LatestItemClick addDocumentClick(RC2User candidate) {
        final LatestItemClick itemClick = new LatestItemClick();
        itemClick.setType(Type.DOCUMENT);
        itemClick.setUser(candidate);
        itemClick.setViewAll(false);
        itemClick.setCreate(true);
        return itemClick;
    }

    /**
     * Lists all documents of the candidate; the user is carried so the list can be scoped to that
     * candidate.
     */
    public static LatestItemClick getAllDocumentsClick(RC2User candidate) {
        final LatestItemClick itemClick = new LatestItemClick();
        itemClick.setType(Type.DOCUMENT);
        itemClick.setUser(candidate);
        itemClick.setViewAll(true);
        itemClick.setCreate(false);
        return itemClick;
    }

    /**
     * Opens one existing form and carries its evaluation; both flags are false.
     */
    public static LatestItemClick getSingleFormClick(RC2Evaluation evaluation) {
        final LatestItemClick click = new LatestItemClick();
        click.setType(Type.FORM);
        click.setEvaluation(evaluation);
        click.setViewAll(false);
        click.setCreate(false);
        return click;
    }

    /**
     * Carries no payload, so whoever handles it must already know which candidate and forms apply.
     */
    public static LatestItemClick getAllFormClick() {
        final LatestItemClick click = new LatestItemClick();
        click.setType(Type.FORM);
        click.setViewAll(true);
        click.setCreate(false);
        return click;
    }

    /**
     * Starts a new form: create is true and nothing else is carried.
     */
    public static LatestItemClick getCreateFormClick() {
        final LatestItemClick click = new LatestItemClick();
        click.setType(Type.FORM);
        click.setViewAll(false);
        click.setCreate(true);
        return click;
    }

    /**
     * Details has only this factory, and it sets viewAll to true.
     */
    public static LatestItemClick getDetailsClick() {
        final LatestItemClick click = new LatestItemClick();
        click.setType(Type.DETAILS);
        click.setViewAll(true);
        click.setCreate(false);
        return click;
    }


    /**
     * Fields the factories leave unset keep Java defaults: false for the flags and null for the
     * type and payloads.
     */
    private boolean viewAll;
    private boolean create;
    private Type type;
    /**
     * Set only by addDocumentClick and getAllDocumentsClick.
     */
    private RC2User user;
    /**
     * Set only by getSingleDocumentClick.
     */
    private RC2Document document;
    /**
     * Set only by getSingleFormClick.
     */
    private RC2Evaluation evaluation;

    public void setEvaluation(RC2Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public RC2Evaluation getEvaluation() {
        return evaluation;
    }

    public boolean isViewAll() {
        return viewAll;
    }

    public void setViewAll(boolean viewAll) {
        this.viewAll = viewAll;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public RC2User getUser() {
        return user;
    }

    public void setUser(RC2User user) {
        this.user = user;
    }

    public RC2Document getDocument() {
        return document;
    }

    public void setDocument(RC2Document document) {
        this.document = document;
    }
}
