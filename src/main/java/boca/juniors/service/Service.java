/*
 * Static helpers that turn jsoup-parsed HTML pages into model lists, plus share and rating
 * prompts. getResultados and getCalendario read match tables into Partido objects, for finished
 * and upcoming matches. getCopaLibertadores builds a standings list of ItemPosiciones, with one
 * header row per group followed by that group's teams from getEquiposGrupo. Parsing walks fixed
 * child-node positions and takes counts and URL pieces from string resources. The three list
 * methods catch every exception, so a changed page yields fewer or emptier items instead of a
 * crash. executeComentario chains dialogs: yes leads to the rating prompt, no leads to the email
 * prompt.
 */
package boca.juniors.service;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import boca.juniors.R;
import boca.juniors.model.ItemPosiciones;
import boca.juniors.model.Partido;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Service {

    public static ArrayList<Partido> getResultados(Document doc, final Context context){
        try {
            ArrayList<Partido> array = new ArrayList<>();
            // Only rows carrying all three classes are taken.
            Elements resultados = doc.select(".Table__TR.Table__TR--sm.Table__even");

            if (resultados != null && resultados.size() != 0) {
                for (int n = 0; n < resultados.size(); n++) {
                    // The limit counts row indexes, not added items. With a limit of 5 where row 2
                    // fails to parse, the list holds 4 matches. A non-numeric resource throws, and
                    // the outer catch returns an empty list.
                    if(n < Integer.parseInt(context.getString(R.string.cantidad_resultados))) {
                        try {
                            Element e = resultados.get(n);
                            Partido item = new Partido();
                            // The cell children used are 1 for the home team, 2 for the score, 3
                            // for the away team and 5 for the competition. Any missing node throws
                            // and drops the whole row.
                            item.setCompeticion(e.childNode(5).childNode(0).childNode(0).toString());
                            // Names are cut to their first three characters and then trimmed, so
                            // "Abc Team" gives "Abc". A text shorter than three characters throws,
                            // and the row is dropped.
                            item.setEquipoLocal(
                                    e.childNode(1).childNode(0).childNode(0).childNode(0).toString()
                                            .substring(0, 3).trim()
                            );
                            item.setEquipoVisitante(
                                    e.childNode(3).childNode(0).childNode(0).childNode(0).toString()
                                            .substring(0, 3).trim()
                            );
                            // The logo URL is url_imagen_a + id + url_imagen_b. When the link has
                            // no "id" segment, getLogoId gives "" and only the two resource parts
                            // remain.
                            item.setLogoLocal(
                                    context.getString(R.string.url_imagen_a) + getLogoId(
                                            e.childNode(1).childNode(0).childNode(0).attr("href")
                                    ) + context.getString(R.string.url_imagen_b)
                            );
                            item.setLogoVisitante(
                                    context.getString(R.string.url_imagen_a) + getLogoId(
                                            e.childNode(3).childNode(0).childNode(0).attr("href")
                                    ) + context.getString(R.string.url_imagen_b)
                            );
                            // Both goal counts come from the same score text, so "2 - 1" gives a
                            // home score of "2" and an away score of "1".
                            item.setGolesLocal(
                                    getCantidadGoles(e.childNode(2).childNode(0)
                                            .childNode(1).childNode(0).toString(), true));
                            item.setGolesVisitante(
                                    getCantidadGoles(e.childNode(2).childNode(0)
                                            .childNode(1).childNode(0).toString(), false));
                            // Every row from this table is marked final, so the adapter shows its
                            // scores.
                            item.setResultadoFinal(true);
                            array.add(item);
                        } catch (Exception ex) {
                            //do nothing
                        }
                    }
                }
            }
            return array;
        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    public static ArrayList<Partido> getCalendario(Document doc, final Context context, boolean proximo){
        try {
            ArrayList<Partido> array = new ArrayList<>();
            // Every table cell is selected. The loop body consumes one match's cells by advancing
            // n itself: offset 0 holds the date, 1 the home name, 2 the home logo, 3 both the away
            // logo and the away name, 4 the time and 5 the competition. The final n++ plus the
            // loop's own increment start the next pass at offset 7, so offset 6 is never read.
            Elements calendario = doc.select(".Table__TD");

            if (calendario != null && calendario.size() != 0) {
                for (int n = 0; n < calendario.size(); n++) {

                    Partido item = new Partido();

                    try {
                        // Each field read has its own catch, so a missing cell, including indexes
                        // past the end, leaves only that field unset, and the partial match is
                        // still added.
                        item.setFecha(
                                calendario.get(n).childNode(0).childNode(0).toString().trim().replaceAll("\n ", "")
                        );
                    } catch (Exception exc) {

                    }
                    n++;
                    try {
                        item.setEquipoLocal(
                                calendario.get(n).childNode(0).childNode(0).childNode(0).toString().trim()
                                        .substring(0, 3)
                        );
                    } catch (Exception exc) {

                    }
                    n++;
                    try {
                        // Here the logo fields receive the bare id from getLogoId, with no URL
                        // pieces added around it.
                        item.setLogoLocal(
                                getLogoId(
                                        calendario.get(n).childNode(0).childNode(0)
                                                .attr("href")
                                )
                        );
                    } catch (Exception exc) {

                    }
                    n++;
                    try {
                        item.setLogoVisitante(
                                getLogoId(
                                        calendario.get(n).childNode(0).childNode(0)
                                                .attr("href")
                                )
                        );
                    } catch (Exception exc) {

                    }

                    try {
                        item.setEquipoVisitante(
                                calendario.get(n).childNode(0).childNode(0).childNode(0).toString().trim()
                                        .substring(0, 3)
                        );
                    } catch (Exception exc) {

                    }
                    n++;
                    try {
                        item.setHora(
                                calendario.get(n).childNode(0).childNode(0).toString()
                        );
                        // The trimmed, lower-cased time is compared with the pa resource, which
                        // maps to a_definir, and searched for the live resource, which maps to
                        // en_juego. Any other text is converted below.
                        if( item.getHora().trim().toLowerCase().equals(context.getString(R.string.pa)) ){
                            item.setHora(context.getString(R.string.a_definir));
                        }else if(item.getHora().trim().toLowerCase().contains(context.getString(R.string.live))){
                            item.setHora(context.getString(R.string.en_juego));
                        }else {
                            // For "8:30 PM" this gives hora 8 and minutos "30", then 20 because of
                            // the "P"; "12:30 AM" gives 0. A space must follow the minutes, or
                            // indexOf(' ') is -1 and substring throws.
                            Integer hora
                                    = Integer.parseInt(item.getHora()
                                    .substring(0, item.getHora().indexOf(':')));
                            String minutos
                                    = item.getHora()
                                    .substring(item.getHora().indexOf(':') + 1, item.getHora().indexOf(' '));

                            if (item.getHora().contains("P") && hora != 12) {
                                hora +=12;
                            } else if (!item.getHora().contains("P") && hora == 12) {
                                hora = 0;
                            }
                            // For a date such as "X, 5 de Mar." this gives dia " 5" and, through
                            // getMes, mes "3".
                            String dia
                                    = item.getFecha()
                                    .substring(item.getFecha().indexOf(", ")+1, item.getFecha().indexOf(" de"));
                            String mes
                                    = String.valueOf(getMes(item.getFecha()));

                            // The page date has no year, so the current year on the device is
                            // used, or the next one for a month before the current one.
                            Date date = new Date();
                            String año =  new SimpleDateFormat("yyyy").format(date);
                            if (Integer.parseInt(mes) < Integer.parseInt(new SimpleDateFormat("M").format(date))) {
                                año = String.valueOf(Integer.parseInt(año) + 1);
                            }

                            SimpleDateFormat sdf;
                            String horaCompleta = dia + '/' + mes+ '/' + año + ' ' + hora.toString() + ':' + minutos + ':' + "00";

                            // The assembled text is parsed in the timezone_calendario zone. The
                            // formatters below use the device's default zone and locale, so the
                            // shown day and time are converted to local time.
                            sdf = new SimpleDateFormat(context.getString(R.string.formato_fecha));
                            sdf.setTimeZone(TimeZone.getTimeZone(context.getString(R.string.timezone_calendario))); // give a timezone reference
                            date = sdf.parse(horaCompleta);

                            sdf = new SimpleDateFormat("EEEE");
                            String day = sdf.format(date);

                            sdf = new SimpleDateFormat("dd");
                            String d = sdf.format(date);

                            sdf = new SimpleDateFormat("MM");
                            String m = sdf.format(date);

                            sdf = new SimpleDateFormat("HH");
                            String h = sdf.format(date);

                            sdf = new SimpleDateFormat("mm");
                            String min = sdf.format(date);

                            // The date becomes "weekday dd/MM" and the time "HH:mm". If anything
                            // in this block throws, the date stays as read and the time keeps the
                            // raw cell text.
                            item.setFecha(day + " " + d + '/' + m);
                            item.setHora(h +  ':' + min);


                        }
                    } catch (Exception exc) {

                    }
                    n++;
                    try {
                        item.setCompeticion(
                                calendario.get(n).childNode(0).childNode(0).toString()
                        );
                    } catch (Exception exc) {

                    }
                    n++;
                    // Marked not final, so the adapter shows date and time instead of scores.
                    item.setResultadoFinal(false);
                    array.add(item);

                    // When proximo is set, only the first match is returned.
                    if (proximo) {
                        return array;
                    }
                }
            }
            return array;
        }catch (Exception e){
            return new ArrayList<Partido>();
        }
    }

    /**
     * Matches the text after the first "de " against the abbreviations, dot and case included, so
     * "5 de Ago." gives 8. Any unmatched text, "Dic." among others, falls to the default and gives
     * 12.
     */
    private static int getMes(String fecha){
        String m = fecha.substring(fecha.indexOf("de ")+3);
        switch (m){
            case "Ene.":
                return 1;
            case "Feb.":
                return 2;
            case "Mar.":
                return 3;
            case "Abr.":
                return 4;
            case "May.":
                return 5;
            case "Jun.":
                return 6;
            case "Jul.":
                return 7;
            case "Ago.":
                return 8;
            case "Sep.":
                return 9;
            case "Oct.":
                return 10;
            case "Nov.":
                return 11;
            default:
                return 12;
        }
    }

    /**
     * Returns the path segment after the first "id" segment, so "/a/_/id/5/b" gives "5". With no
     * such segment, "id" as the last segment, or a null link, it returns "".
     */
    private static String getLogoId(String link){
        try {
            String[] partes = link.split("/");
            for( int n = 0; n < partes.length; n++ ){
                if( partes[n].equals("id") ){
                    return  partes[++n];
                }
            }


        }catch (Exception e){

        }
        return "";
    }

    /**
     * Splits the score at '-', so "3 - 0" gives "3" for local and "0" otherwise. Text without '-'
     * gives the whole trimmed text for local and "" for the visitor.
     */
    private static String getCantidadGoles(String resultado, boolean local){
        try {
            String[] partes = resultado.split("-");
            if( local ){
                return partes[0].trim();
            }
            return partes[1].trim();

        }catch (Exception e){

        }
        return "";
    }

    /**
     * Opens a chooser for sending a plain-text share message that includes the
     * comentario_calificacion text. Failures such as no app to send to are swallowed.
     */
    public static void executeCompartir(final Context context){
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.compartir_titulo));
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "\n" + context.getString(R.string.compartir_descripcion) + "\n\n" + context.getString(R.string.comentario_calificacion));
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.compartir_seleccione)));
        }catch (Exception e){}

    }

    /**
     * Asks a yes/no question. Yes leads to executeComentarioPositivo and no to
     * executeComentarioNegativo, and any other dismissal does nothing. Errors while building or
     * showing this first dialog are swallowed.
     */
    public static void executeComentario(final Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        executeComentarioPositivo(context);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        executeComentarioNegativo(context);
                        break;
                }
            }
        };

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder
                    .setMessage(context.getString(R.string.comentario_pregunta))
                    .setPositiveButton(context.getString(R.string.comentario_si), dialogClickListener)
                    .setNegativeButton(context.getString(R.string.comentario_no), dialogClickListener)
                    .show();
        }catch (Exception e){
        }

    }

    /**
     * Yes opens the comentario_calificacion address. No only closes the dialog, since the listener
     * acts on the positive button alone.
     */
    public static void executeComentarioPositivo(final Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE: {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(context.getString(R.string.comentario_calificacion)));
                        // With no app for the link, the tap does nothing.
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setMessage(context.getString(R.string.comentario_positivo_pregunta))
                .setPositiveButton(context.getString(R.string.comentario_positivo_si), dialogClickListener)
                .setNegativeButton(context.getString(R.string.comentario_positivo_no), dialogClickListener)
                .show();

    }

    /**
     * Yes prepares an email to the comentario_mail address with the set subject and an empty body.
     * No only closes the dialog.
     */
    public static void executeComentarioNegativo(final Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE: {
                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                new String[]{context.getString(R.string.comentario_mail)});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.comentario_mail_asunto));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                        // The second setType replaces "text/plain", so the intent is sent as
                        // message/rfc822.
                        emailIntent.setType("message/rfc822");
                        // With no mail app, the tap does nothing.
                        try {
                            context.startActivity(emailIntent);
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setMessage(context.getString(R.string.comentario_negativo_pregunta))
                .setPositiveButton(context.getString(R.string.comentario_negativo_si), dialogClickListener)
                .setNegativeButton(context.getString(R.string.comentario_negativo_no), dialogClickListener)
                .show();

    }

    public static ArrayList<ItemPosiciones> getCopaLibertadores(Document doc, final Context context){
        try {
            ArrayList<ItemPosiciones> array = new ArrayList<>();
            // The group titles, team links and stat cells are three parallel selections. All three
            // must be non-empty, otherwise the result is an empty list.
            Elements grupos = doc.select(".fw-medium");
            Elements equipos = doc.select(".team-link");
            Elements partidos = doc.select(".stat-cell");

            if (grupos != null && grupos.size() != 0) {
                if (equipos != null && equipos.size() != 0) {
                    if( partidos != null && partidos.size() != 0 ) {
                        // Each group adds a header row whose stat fields hold column labels,
                        // followed by its team rows. With 2 groups of 4 teams, the list has 10
                        // items.
                        for (int n = 0; n < Integer.parseInt(context.getString(R.string.copa_libertadores_cantidad_grupos)); n++) {
                            ItemPosiciones encabezado = new ItemPosiciones();
                            try {
                                encabezado.setEquipo(
                                        grupos.get(n).childNode(0).toString().trim().replaceAll("\n ", "")
                                );
                            } catch (Exception exc) {

                            }

                            encabezado.setPuntos(context.getString(R.string.torneo_local_puntos));
                            encabezado.setPartidosJugados(context.getString(R.string.torneo_local_jugados));
                            encabezado.setPartidosGanados(context.getString(R.string.torneo_local_ganados));
                            encabezado.setPartidosEmpatados(context.getString(R.string.torneo_local_empatados));
                            encabezado.setPartidosPerdidos(context.getString(R.string.torneo_local_perdidos));
                            encabezado.setGolesAFavor(context.getString(R.string.torneo_local_goles_favor));
                            encabezado.setGolesEnContra(context.getString(R.string.torneo_local_goles_contra));
                            encabezado.setDiferenciaDeGol(context.getString(R.string.torneo_local_diferencia));

                            // The header flag is what distinguishes these label rows from team
                            // rows in the same list.
                            encabezado.setEncabezado(true);

                            array.add(encabezado);

                            array.addAll(getEquiposGrupo(context, n, equipos, partidos));

                        }
                    }
                }
            }
            return array;
        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    /**
     * Reads group n's teams from the flat team and stat selections, which are assumed to be in
     * group order.
     */
    private static ArrayList<ItemPosiciones> getEquiposGrupo(
            final Context context, int n, Elements equipos, Elements partidos){
        ArrayList<ItemPosiciones> array = new ArrayList<>();
        int c = 1;
        // The range covers one group's slice. With 4 teams per group and n = 2, i runs from 8 to
        // 11.
        for( int i = Integer.parseInt(context.getString(R.string.copa_libertadores_equipos_grupo))*n;
             i < Integer.parseInt(context.getString(R.string.copa_libertadores_equipos_grupo))*n + Integer.parseInt(context.getString(R.string.copa_libertadores_equipos_grupo)); i++){
            ItemPosiciones equipo = new ItemPosiciones();

            // c restarts at 1 for each group. Positions 1 and 2 are marked green, 3 yellow, and
            // later positions neither.
            equipo.setPosicion(String.valueOf(c));

            //Colores
            equipo.setEstadoVerde(c==1 || c==2);
            equipo.setEstadoAmarillo(c==3);

            try {
                equipo.setEquipo(
                        equipos.get(i).childNode(3).childNode(0)
                                .childNode(0).toString().trim().replaceAll("\n ", "")
                );
            } catch (Exception exc) {

            }

            try {
                String logoId = getLogoId(
                        equipos.get(i).childNode(1).childNode(0).attr("href")
                );
                equipo.setUrlImagenEquipo(
                        context.getString(R.string.url_imagen_a)
                                + logoId.trim().toLowerCase()
                                +context.getString(R.string.url_imagen_b)
                );
            } catch (Exception exc) {

            }

            // Each team owns 8 consecutive stat cells, so team i = 9 uses cells 72 to 79. Offsets
            // 0 to 3 give played, won, drawn and lost, 6 the goal difference and 7 the points.
            // Offsets 4 and 5 are not read, so team rows never get goals for or against.
            int cantStat = 8;
            int nStat = i * cantStat;

            // A missing cell stops the reads at that point, so fields read before it stay set: if
            // only offset 6 is missing, played to lost are filled but the difference and points
            // are not.
            try {
                equipo.setPartidosJugados(partidos.get(nStat).childNode(0).toString());
                equipo.setPartidosGanados(partidos.get(nStat+1).childNode(0).toString());
                equipo.setPartidosEmpatados(partidos.get(nStat+2).childNode(0).toString());
                equipo.setPartidosPerdidos(partidos.get(nStat+3).childNode(0).toString());
                equipo.setDiferenciaDeGol(partidos.get(nStat+6).childNode(0).toString());
                equipo.setPuntos(partidos.get(nStat+7).childNode(0).toString());
            } catch (Exception exc) {

            }

            // Each index adds a row even when every read failed, so a group always yields as many
            // rows as copa_libertadores_equipos_grupo.
            array.add(equipo);
            c++;
        }
        return array;
    }
}
